package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.Annotations;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Intrinsics;
import unnamed.RecordHelpers;
import unnamed.Util;

/**
 * Both ids are primitive longs, so both are required. There is no defaults path, no mask and no
 * cached constructor.
 */
public final class CreateFirstMessageInConversationResponseDtoJsonAdapter
    extends JsonAdapter {
  public final Options options = Options.of("conversationId", "messageId");

  public final JsonAdapter conversationIdAdapter;

  public CreateFirstMessageInConversationResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    // One long adapter serves both conversationId and messageId.
    this.conversationIdAdapter = moshi.adapter(Long.TYPE, Annotations.NONE, "conversationId");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    Long conversationId = null;
    Long messageId = null;
    while (reader.A()) {
      switch (reader.m0(this.options)) {
        case -1:
          reader.r0();
          reader.s0();
          break;
        case 0:
          conversationId = (Long) this.conversationIdAdapter.fromJson(reader);
          if (conversationId == null) {
            throw Util.k(
                "conversationId",
                "conversationId",
                reader);
          }
          break;
        case 1:
          messageId = (Long) this.conversationIdAdapter.fromJson(reader);
          // A JSON null for either id is rejected at once rather than left for the missing-key
          // check.
          if (messageId == null) {
            throw Util.k("messageId", "messageId", reader);
          }
          break;
      }
    }
    reader.s();
    if (conversationId == null) {
      throw Util.e(
          "conversationId",
          "conversationId",
          reader);
    }
    // Unboxed only after the null check above, because unboxing a null Long throws
    // NullPointerException.
    long conversationId1 = conversationId.longValue();
    if (messageId == null) {
      throw Util.e("messageId", "messageId", reader);
    }
    return new CreateFirstMessageInConversationResponseDto(
        conversationId1,
        messageId.longValue());
  }

  @Override
  public void toJson(JsonWriter writer, Object o) {
    CreateFirstMessageInConversationResponseDto value_ = (CreateFirstMessageInConversationResponseDto) o;
    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("conversationId");
    // "messageId" is passed to the helper here and is not written separately before the value
    // below, so keep these two lines together.
    RecordHelpers.writeLongAndName(value_.conversationId, this.conversationIdAdapter, writer, "messageId");
    this.conversationIdAdapter.toJson(
        writer,
        Long.valueOf(value_.messageId));
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i(
        "GeneratedJsonAdapter(CreateFirstMessageInConversationResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateFirstMessageInConversationResponseDto)";
  }
}
