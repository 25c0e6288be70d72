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
 * Adapter for GetNotificationsResponseDto. "notifications" is required and non-null; an empty list
 * is accepted.
 */
public final class GetNotificationsResponseDtoJsonAdapter
        extends JsonAdapter {
  public final Options options = Options.of(new String[] {
      "notifications"
  });

  public final JsonAdapter<List<NotificationDto>> notificationsAdapter;

  public GetNotificationsResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    JsonAdapter<List<NotificationDto>> adapter = moshi.adapter(Types.e(List.class, NotificationDto.class), EmptySet.INSTANCE, "notifications");
    this.notificationsAdapter = adapter;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    List notifications = null;
    while (reader.A()) {
      int index = reader.m0(this.options);
      if (index != -1) {
        if (index == 0) {
          // A null list throws immediately. A repeated key replaces the earlier list.
          notifications = (List) this.notificationsAdapter.fromJson(reader);
          if (notifications == null) {
            throw Util.k("notifications", "notifications", reader);
          }
        }
      } else {
        reader.r0();
        reader.s0();
      }
    }
    reader.s();
    Object result;
    // If "notifications" never appeared, parsing fails here instead of defaulting.
    if (notifications != null) {
      result = new GetNotificationsResponseDto(notifications);
    } else {
      throw Util.e("notifications", "notifications", reader);
    }
    return (GetNotificationsResponseDto) result;
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    GetNotificationsResponseDto dto = (GetNotificationsResponseDto) value;

    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("notifications");
    this.notificationsAdapter.toJson(writer, dto.notifications);
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i("GeneratedJsonAdapter(GetNotificationsResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(GetNotificationsResponseDto)";
  }
}
