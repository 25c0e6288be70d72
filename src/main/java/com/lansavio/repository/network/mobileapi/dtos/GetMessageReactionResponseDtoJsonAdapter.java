package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Types;
import unnamed.Util;

/**
 * Adapter for GetMessageReactionResponseDto. "reactions" has a default and may be null, so an
 * object without it still parses.
 */
public final class GetMessageReactionResponseDtoJsonAdapter
        extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "reactions"
  });

  public final JsonAdapter<List<TextReactionDto>> reactionsAdapter;

  /**
   * Looked up once and reused. Concurrent first calls may each store an equal constructor.
   */
  public volatile Constructor<GetMessageReactionResponseDto> constructorRef;

  public GetMessageReactionResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<List<TextReactionDto>> adapter = moshi.adapter(Types.e(List.class, TextReactionDto.class), EmptySet.INSTANCE, "reactions");
    this.reactionsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.j(reader, "reader");
      reader.b();
      // Bits still set mark properties left to their default values.
      int mask = -1;
      List reactions = null;
      while (reader.A()) {
        int index = reader.m0(this.options);
        if (index != -1) {
          if (index == 0) {
            // A JSON null is kept and replaces the default, because the bit below is cleared
            // either way.
            reactions = (List<TextReactionDto>) this.reactionsAdapter.fromJson(reader);
            // Clears bit 0: -1 & -2 = -2.
            mask &= -2;
          }
        } else {
          reader.r0();
          reader.s0();
        }
      }
      reader.s();
      Object result;
      // -2 means "reactions" was present. A missing key leaves -1, and the default constructor
      // fills it in.
      if (mask == -2) {
        result = new GetMessageReactionResponseDto(reactions);
      } else {
        Constructor constructor = this.constructorRef;
        if (constructor == null) {
          constructor = GetMessageReactionResponseDto.class.getDeclaredConstructor(
              new Class[] {List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = constructor;
          Intrinsics.i(constructor, "GetMessageReactionRespon\u2026his.constructorRef = it }");
        }

        Object instance = constructor.newInstance(reactions, mask, null);
        result = instance;
        Intrinsics.i(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      return (GetMessageReactionResponseDto) result;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetMessageReactionResponseDto dto = (GetMessageReactionResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("reactions");
    this.reactionsAdapter.toJson(writer, dto.reactions);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetMessageReactionResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessageReactionResponseDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
