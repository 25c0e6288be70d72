/*
 * Converts JSON objects with a required "notifications" list to and from
 * GetNotificationsResponseDto. The constructor builds a Moshi adapter for List<NotificationDto>,
 * and both directions go through it. fromJson ignores unknown keys, keeps the last "notifications"
 * value and rejects a null or missing list. toJson writes the list back under the same name.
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

public final class GetNotificationsResponseDtoJsonAdapter
        extends JsonAdapter {
  /**
   * Index 0 is the only one fromJson handles; other keys come back as -1.
   */
  public final Options options = Options.of(new String[] {
      "notifications"
  });

  public final JsonAdapter<List<NotificationDto>> notificationsAdapter;

  public GetNotificationsResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonAdapter<List<NotificationDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, NotificationDto.class), EmptySet.INSTANCE, "notifications");
    this.notificationsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List notifications = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index != -1) {
        if (index == 0) {
          notifications = (List) this.notificationsAdapter.fromJson(reader);
          if (notifications == null) {
            // An explicit null list throws here; an empty JSON array is accepted as an empty list.
            throw Util.unexpectedNull("notifications", "notifications", reader);
          }
        }
      } else {
        // Unknown keys are skipped together with their values so the reader stays on a name
        // boundary.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    Object result;
    // A null here means "notifications" never appeared, so the missing-property error is raised.
    if (notifications != null) {
      result = new GetNotificationsResponseDto(notifications);
    } else {
      throw Util.missingProperty("notifications", "notifications", reader);
    }
    return (GetNotificationsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    GetNotificationsResponseDto dto = (GetNotificationsResponseDto) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null DTOs throw NullPointerException; wrap with nullSafe() for nullable values.
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("notifications");
    this.notificationsAdapter.toJson(writer, dto.notifications);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(GetNotificationsResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetNotificationsResponseDto)";
  }
}
