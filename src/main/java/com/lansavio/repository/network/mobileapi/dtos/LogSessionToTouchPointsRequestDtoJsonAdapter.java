/*
 * Converts LogSessionToTouchPointsRequestDto to and from a JSON object whose single key,
 * registrationId, is required. Unknown names are skipped. An explicit null fails as soon as it is
 * read, and an absent key fails after the object ends, so bad input is reported as a JSON error
 * before the constructor's own null check is reached.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class LogSessionToTouchPointsRequestDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("registrationId");

  public final JsonAdapter registrationIdAdapter;

  public LogSessionToTouchPointsRequestDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    registrationIdAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS,
        "registrationId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String registrationId = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          // A repeated registrationId key replaces the earlier value, so only the last one reaches
          // the constructor.
          registrationId = (String) registrationIdAdapter.fromJson(reader);
          if (registrationId == null) {
            throw Util.unexpectedNull("registrationId", "registrationId", reader);
          }
          continue;
      }
    }
    reader.endObject();
    if (registrationId == null) {
      throw Util.missingProperty("registrationId", "registrationId", reader);
    }
    return new LogSessionToTouchPointsRequestDto(registrationId);
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    LogSessionToTouchPointsRequestDto value = (LogSessionToTouchPointsRequestDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Nulls must be handled by wrapping this adapter with nullSafe; reaching here with null throws
    // before anything is written.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("registrationId");
    registrationIdAdapter.toJson(writer, value.registrationId);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LogSessionToTouchPointsRequestDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(LogSessionToTouchPointsRequestDto)";
  }
}
