/*
 * Converts CreateFirstMessageInConversationResponseDto to and from a JSON object with the keys
 * conversationId and messageId. Both ids are required and neither has a default, so fromJson calls
 * the constructor directly with no mask and no reflection. A single primitive-long delegate reads
 * and writes both ids.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class CreateFirstMessageInConversationResponseDtoJsonAdapter
    extends JsonAdapter {
  /**
   * selectName maps conversationId to 0 and messageId to 1; any other key gives -1.
   */
  public final Options options = Options.of("conversationId", "messageId");

  public final JsonAdapter conversationIdAdapter;

  public CreateFirstMessageInConversationResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Resolved for the primitive long type and reused for messageId as well.
    this.conversationIdAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "conversationId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Long conversationId = null;
    Long messageId = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          conversationId = (Long) this.conversationIdAdapter.fromJson(reader);
          // Fails on a key present with JSON null; absence is reported after the loop instead.
          if (conversationId == null) {
            throw Util.unexpectedNull(
                "conversationId",
                "conversationId",
                reader);
          }
          break;
        case 1:
          messageId = (Long) this.conversationIdAdapter.fromJson(reader);
          if (messageId == null) {
            throw Util.unexpectedNull("messageId", "messageId", reader);
          }
          break;
      }
    }
    reader.endObject();
    // conversationId is checked before messageId, so with both absent the error names
    // conversationId.
    if (conversationId == null) {
      throw Util.missingProperty(
          "conversationId",
          "conversationId",
          reader);
    }
    // Unboxed here because the DTO constructor takes primitive longs.
    long conversationId1 = conversationId.longValue();
    if (messageId == null) {
      throw Util.missingProperty("messageId", "messageId", reader);
    }
    return new CreateFirstMessageInConversationResponseDto(
        conversationId1,
        messageId.longValue());
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    CreateFirstMessageInConversationResponseDto value_ = (CreateFirstMessageInConversationResponseDto) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("conversationId");
    // Both ids are always written, boxed from the DTO's long fields before reaching the delegate.
    this.conversationIdAdapter.toJson(writer, value_.conversationId); writer.name("messageId");
    this.conversationIdAdapter.toJson(
        writer,
        Long.valueOf(value_.messageId));
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(
        "GeneratedJsonAdapter(CreateFirstMessageInConversationResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateFirstMessageInConversationResponseDto)";
  }
}
