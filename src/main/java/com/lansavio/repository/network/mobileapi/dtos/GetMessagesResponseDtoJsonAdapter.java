package com.lansavio.repository.network.mobileapi.dtos;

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
 * Adapter for GetMessagesResponseDto. Its single "messages" list is required, and it may be empty
 * but not null.
 */
public final class GetMessagesResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "messages"
  });

  public final JsonAdapter<List<MessageDto>> messagesAdapter;

  public GetMessagesResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<List<MessageDto>> adapter = moshi.adapter(Types.e(List.class, MessageDto.class), EmptySet.INSTANCE, "messages");
    this.messagesAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    List messages = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A null list throws at once. If the key repeats, the last value is kept.
          messages = (List) this.messagesAdapter.fromJson(reader);
          if (messages == null) {
            throw Util.k("messages", "messages", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // A missing "messages" key fails after the whole object is read, rather than defaulting to an
    // empty list.
    if (messages != null) {
      result = new GetMessagesResponseDto(messages);
    } else {
      throw Util.e("messages", "messages", reader);
    }
    return (GetMessagesResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetMessagesResponseDto dto = (GetMessagesResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("messages");
    this.messagesAdapter.toJson(writer, dto.messages);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetMessagesResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetMessagesResponseDto)";
  }
}
