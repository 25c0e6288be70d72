/*
 * Converts JSON objects with a required "messages" list to and from GetMessagesResponseDto. Each
 * element is read and written by a Moshi adapter for List<MessageDto> that is built once in the
 * constructor. fromJson ignores other keys, keeps the last "messages" value and rejects a null or
 * absent list. toJson writes the list back under the same key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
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

public final class GetMessagesResponseDtoJsonAdapter extends JsonAdapter {
  /**
   * Only index 0 is handled; selectName returns -1 for every other key.
   */
  public final Options options = Options.of(new String[] {
      "messages"
  });

  public final JsonAdapter<List<MessageDto>> messagesAdapter;

  public GetMessagesResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<List<MessageDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, MessageDto.class), EmptySet.INSTANCE, "messages");
    this.messagesAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List messages = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          messages = (List) this.messagesAdapter.fromJson(reader);
          if (messages == null) {
            // An explicit null list fails at once; an empty array is accepted and yields an empty
            // list.
            throw Util.unexpectedNull("messages", "messages", reader);
          }
        }
      } else {
        // Unknown names and their values are skipped together so the reader stays aligned.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // Reaching here with null means "messages" was missing from the object.
    if (messages != null) {
      result = new GetMessagesResponseDto(messages);
    } else {
      throw Util.missingProperty("messages", "messages", reader);
    }
    return (GetMessagesResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetMessagesResponseDto dto = (GetMessagesResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs throw NullPointerException; nullable values use nullSafe().
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("messages");
    this.messagesAdapter.toJson(writer, dto.messages);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetMessagesResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessagesResponseDto)";
  }
}
