/*
 * Converts JSON objects with an optional "reactions" list to and from
 * GetMessageReactionResponseDto. fromJson reads the list through a Moshi adapter for
 * List<TextReactionDto> and marks in a bit mask whether the key appeared. If the key was absent,
 * the DTO's Kotlin default-argument constructor is looked up once by reflection and supplies the
 * default. toJson writes the list back under the same key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetMessageReactionResponseDtoJsonAdapter
        extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "reactions"
  });

  public final JsonAdapter<List<TextReactionDto>> reactionsAdapter;

  /**
   * Set on the first decode without "reactions" and reused afterwards; volatile publishes it to
   * other threads.
   */
  public volatile Constructor<GetMessageReactionResponseDto> constructorRef;

  public GetMessageReactionResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<List<TextReactionDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, TextReactionDto.class), EmptySet.INSTANCE, "reactions");
    this.reactionsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits still set mark properties left to their default values.
      int mask = -1;
      List reactions = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index == 0) {
            // Unlike the required fields in the other adapters, a JSON null is accepted here and
            // passed on to the DTO.
            reactions = (List<TextReactionDto>) this.reactionsAdapter.fromJson(reader);
            // Clears bit 0 to record that the key was present, so -1 becomes -2.
            mask &= -2;
          }
        } else {
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      Object result;
      // -2 means "reactions" was read, so the one-argument constructor is used; an absent key
      // leaves -1 and the default applies.
      if (mask == -2) {
        result = new GetMessageReactionResponseDto(reactions);
      } else {
        Constructor constructor = this.constructorRef;
        if (constructor == null) {
          constructor = GetMessageReactionResponseDto.class.getDeclaredConstructor(
              new Class[] {List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "GetMessageReactionRespon\u2026his.constructorRef = it }");
        }

        // The synthetic constructor receives the value, the mask with bit 0 still set and a null
        // marker.
        Object instance = constructor.newInstance(reactions, mask, null);
        result = instance;
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      return (GetMessageReactionResponseDto) result;
    } catch (Throwable e) {
      // Exceptions from reading or from reflection leave unchanged, without being wrapped.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetMessageReactionResponseDto dto = (GetMessageReactionResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs are refused here; nullable values must use nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("reactions");
    this.reactionsAdapter.toJson(writer, dto.reactions);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetMessageReactionResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessageReactionResponseDto)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
