/*
 * Reads and writes JoinGroupResponseDto as a JSON object whose two keys, group and
 * membershipKindHasChanged, are both required. Reading matches names against a prebuilt option
 * list and skips unknown names. It fails on an explicit null as soon as that value is read, and on
 * a missing key once the object ends. Writing emits both keys in a fixed order.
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

public final class JoinGroupResponseDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("group", "membershipKindHasChanged");

  public final JsonAdapter groupAdapter;

  public final JsonAdapter membershipKindHasChangedAdapter;

  public JoinGroupResponseDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    groupAdapter = moshi.adapter(AccountDto.class, Util.NO_ANNOTATIONS,
        "group");
    // Boolean.TYPE asks Moshi for the primitive boolean adapter.
    membershipKindHasChangedAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS,
        "membershipKindHasChanged");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    AccountDto group = null;
    Boolean membershipKindHasChanged = null;
    while (reader.hasNext()) {
      // selectName returns the option's index for a known name and -1 otherwise; a repeated key
      // simply overwrites the earlier value.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          group = (AccountDto) groupAdapter.fromJson(reader);
          if (group == null) {
            throw Util.unexpectedNull("group", "group", reader);
          }
          continue;
        case 1:
          membershipKindHasChanged = (Boolean) membershipKindHasChangedAdapter.fromJson(reader);
          if (membershipKindHasChanged == null) {
            throw Util.unexpectedNull("membershipKindHasChanged", "membershipKindHasChanged", reader);
          }
          continue;
      }
    }
    reader.endObject();
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    if (group == null) {
      throw Util.missingProperty("group", "group", reader);
    }
    if (membershipKindHasChanged == null) {
      throw Util.missingProperty("membershipKindHasChanged", "membershipKindHasChanged", reader);
    }
    // The boxed flag is unboxed for the constructor; the check above guarantees it is non-null at
    // this point.
    return new JoinGroupResponseDto(group, membershipKindHasChanged);
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    JoinGroupResponseDto value = (JoinGroupResponseDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe deals with nulls before this method runs.
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("group");
    groupAdapter.toJson(writer, value.group);
    writer.name("membershipKindHasChanged");
    membershipKindHasChangedAdapter.toJson(writer, value.membershipKindHasChanged);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(JoinGroupResponseDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(JoinGroupResponseDto)";
  }
}
