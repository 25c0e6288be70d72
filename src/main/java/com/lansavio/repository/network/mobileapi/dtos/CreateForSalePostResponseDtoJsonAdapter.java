package com.lansavio.repository.network.mobileapi.dtos;

import java.util.Objects;

import unnamed.Annotations;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Intrinsics;
import unnamed.Util;

/**
 * postId is a primitive long, so the property is required and there is no defaults path.
 */
public final class CreateForSalePostResponseDtoJsonAdapter
    extends JsonAdapter {
  public final Options options = Options.of("postId");

  public final JsonAdapter postIdAdapter;

  public CreateForSalePostResponseDtoJsonAdapter(Moshi moshi) {
    Intrinsics.j(moshi, "moshi");
    this.postIdAdapter = moshi.adapter(Long.TYPE, Annotations.NONE, "postId");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.j(reader, "reader");
    reader.b();
    Long postId = null;
    while (reader.A()) {
      switch (reader.m0(this.options)) {
        case -1:
          reader.r0();
          reader.s0();
          break;
        case 0:
          postId = (Long) this.postIdAdapter.fromJson(reader);
          // An explicit JSON null is rejected while reading, and a missing key is caught after the
          // loop.
          if (postId == null) {
            throw Util.k("postId", "postId", reader);
          }
          break;
      }
    }
    reader.s();
    // Checked before unboxing, because longValue() on a null Long would throw
    // NullPointerException.
    if (postId == null) {
      throw Util.e("postId", "postId", reader);
    }
    return new CreateForSalePostResponseDto(postId.longValue());
  }

  @Override
  public void toJson(JsonWriter writer, Object o) {
    CreateForSalePostResponseDto value_ = (CreateForSalePostResponseDto) o;
    Intrinsics.j(writer, "writer");
    Objects.requireNonNull(
        value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.x("postId");
    // The primitive field is boxed so the long adapter can write it.
    this.postIdAdapter.toJson(
        writer,
        Long.valueOf(value_.postId));
    writer.n();
  }

  @Override
  public String toString() {
    Intrinsics.i(
        "GeneratedJsonAdapter(CreateForSalePostResponseDto)",
        "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(CreateForSalePostResponseDto)";
  }
}
