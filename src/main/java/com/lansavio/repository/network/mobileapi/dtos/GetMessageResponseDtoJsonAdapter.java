package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.EmptySet;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Util;

/**
 * Adapter for GetMessageResponseDto. "message" is required and non-null, and other names are
 * ignored.
 */
public final class GetMessageResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "message"
  });

  public final JsonAdapter<MessageDto> messageAdapter;

  public GetMessageResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<MessageDto> adapter = moshi.adapter(MessageDto.class, EmptySet.INSTANCE, "message");
    this.messageAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    MessageDto message = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A JSON null stops parsing here. Later "message" keys overwrite earlier ones.
          message = (MessageDto) this.messageAdapter.fromJson(reader);
          if (message == null) {
            throw Util.k("message", "message", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // Reaching the end of the object without "message" is an error, not a null result.
    if (message != null) {
      result = new GetMessageResponseDto(message);
    } else {
      throw Util.e("message", "message", reader);
    }
    return (GetMessageResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetMessageResponseDto dto = (GetMessageResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("message");
    this.messageAdapter.toJson(writer, dto.message);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetMessageResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessageResponseDto)";
  }
}
