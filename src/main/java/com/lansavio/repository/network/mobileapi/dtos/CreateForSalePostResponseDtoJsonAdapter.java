/*
 * Converts CreateForSalePostResponseDto to and from a JSON object whose only key is postId. The
 * key is required and has no default, so fromJson builds the DTO directly once the object ends,
 * and toJson writes the single key.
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

public final class CreateForSalePostResponseDtoJsonAdapter
    extends JsonAdapter {
  public final Options options = Options.of("postId");

  public final JsonAdapter postIdAdapter;

  public CreateForSalePostResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Resolved for the primitive long type matching the DTO field.
    this.postIdAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "postId");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Long postId = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Any key other than postId is skipped with its value.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          postId = (Long) this.postIdAdapter.fromJson(reader);
          // Present-but-null is rejected here, while a missing key reaches missingProperty below.
          if (postId == null) {
            throw Util.unexpectedNull("postId", "postId", reader);
          }
          break;
      }
    }
    reader.endObject();
    if (postId == null) {
      throw Util.missingProperty("postId", "postId", reader);
    }
    // Unboxed after the null check because the constructor takes a primitive long.
    return new CreateForSalePostResponseDto(postId.longValue());
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    CreateForSalePostResponseDto value_ = (CreateForSalePostResponseDto) o;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("postId");
    // The long field is boxed before being handed to the delegate adapter.
    this.postIdAdapter.toJson(
        writer,
        Long.valueOf(value_.postId));
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue(
        "GeneratedJsonAdapter(CreateForSalePostResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateForSalePostResponseDto)";
  }
}
