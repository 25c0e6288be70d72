/*
 * Converts between {"isRead": true|false} and SetConversationStatusRequestDto using Moshi's
 * boolean adapter. fromJson ignores other names and requires isRead to be present and non-null;
 * toJson always writes exactly that one name.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

/**
 * ReadWriteAdapter for {@link SetConversationStatusRequestDto}.
 */
public final class SetConversationStatusRequestDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("isRead");
  public final JsonAdapter isReadAdapter;

  public SetConversationStatusRequestDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Boolean.TYPE selects the primitive boolean adapter; its boxed result is cast back to Boolean
    // in fromJson.
    isReadAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isRead");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException{
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Boxed so that null can mean isRead never appeared; the constructor call unboxes it only
    // after the null checks.
    Boolean isRead = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          isRead = (Boolean) isReadAdapter.fromJson(reader);
          if (isRead == null) {
            throw Util.unexpectedNull("isRead", "isRead", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // For example {} or {"other":1} ends here with a missing-property error, while {"isRead":null}
    // fails earlier while its value is read.
    if (isRead == null) {
      throw Util.missingProperty("isRead", "isRead", reader);
    }
    return new SetConversationStatusRequestDto(isRead);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException{
    SetConversationStatusRequestDto value_ = (SetConversationStatusRequestDto) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("isRead");
    // isRead is boxed to Boolean for the adapter call.
    isReadAdapter.toJson(writer, value_.isRead);
    writer.endObject();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(54);
    sb.append("GeneratedJsonAdapter(").append("SetConversationStatusRequestDto").append(')');
    return sb.toString();
  }
}
