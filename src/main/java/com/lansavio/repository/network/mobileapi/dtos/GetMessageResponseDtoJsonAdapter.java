/*
 * Converts JSON objects with a single required "message" member to and from GetMessageResponseDto.
 * The nested MessageDto is handled entirely by a delegate adapter obtained from Moshi in the
 * constructor. fromJson skips unknown keys and fails on a missing or null message. toJson writes
 * the one key back.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetMessageResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * selectName returns 0 for "message" and -1 for anything else.
   */
  public final Options options = Options.of(new String[] {
      "message"
  });

  public final JsonAdapter<MessageDto> messageAdapter;

  public GetMessageResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<MessageDto> adapter = moshi.adapter(MessageDto.class, EmptySet.INSTANCE, "message");
    this.messageAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    MessageDto message = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          message = (MessageDto) this.messageAdapter.fromJson(reader);
          if (message == null) {
            // A literal null throws here; if "message" appears twice, the later value replaces the
            // earlier.
            throw Util.unexpectedNull("message", "message", reader);
          }
        }
      } else {
        // Unknown keys are consumed with their values so parsing can continue at the next name.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // Still null here only when the key never appeared, so the error reports a missing property.
    if (message != null) {
      result = new GetMessageResponseDto(message);
    } else {
      throw Util.missingProperty("message", "message", reader);
    }
    return (GetMessageResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetMessageResponseDto dto = (GetMessageResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null DTO throws NullPointerException; wrap with nullSafe() to allow one.
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("message");
    this.messageAdapter.toJson(writer, dto.message);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetMessageResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessageResponseDto)";
  }
}
