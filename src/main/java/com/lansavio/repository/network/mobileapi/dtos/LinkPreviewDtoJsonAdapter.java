/*
 * Converts LinkPreviewDto to and from a JSON object with three optional keys: title, description
 * and image. During reading, each key found clears its bit in a mask. When all three were present
 * the plain constructor is used; otherwise a cached reflective constructor receives the mask and
 * lets the class default the missing fields. Writing emits all three keys in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class LinkPreviewDtoJsonAdapter extends JsonAdapter {
  public final Options options = Options.of("title", "description", "image");

  /**
   * One String adapter serves both title and description, in reading and in writing.
   */
  public final JsonAdapter stringAdapter;

  public final JsonAdapter imageAdapter;

  public volatile Constructor constructorRef;

  public LinkPreviewDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS,
        "title");
    imageAdapter = moshi.adapter(ExternalMediaDto.class, Util.NO_ANNOTATIONS,
        "image");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bits 0, 1 and 2 stand for title, description and image. An explicit JSON null still clears
      // its bit, so null is kept rather than defaulted.
      int mask0 = -1;
      String title = null;
      String description = null;
      ExternalMediaDto image = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            title = (String) stringAdapter.fromJson(reader);
            mask0 &= ~(1 << 0);
            continue;
          case 1:
            description = (String) stringAdapter.fromJson(reader);
            mask0 &= ~(1 << 1);
            continue;
          case 2:
            image = (ExternalMediaDto) imageAdapter.fromJson(reader);
            mask0 &= ~(1 << 2);
            continue;
        }
      }
      reader.endObject();
      // 0xfffffff8 means bits 0 to 2 are all cleared. Example: with only title and image present
      // the mask is -1 & ~1 & ~4 = 0xfffffffa, so the reflective path runs with bit 1 set and
      // description takes the class default.
      if (mask0 == (int) 0xfffffff8) {
        return new LinkPreviewDto(title, description, image);
      } else {
        // The field is read once into a local so the null check and the use see the same
        // reference. Concurrent first calls may both look the constructor up, which only repeats
        // work.
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = LinkPreviewDto.class.getDeclaredConstructor(String.class, String.class, ExternalMediaDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "LinkPreviewDto::class.ja…his.constructorRef = it }");
        }
        Object invoke = localConstructor.newInstance(title, description, image, mask0, null);
            Intrinsics.checkNotNullExpressionValue(invoke, "localConstructor.newInst…torMarker */ null\n      )");
        return (LinkPreviewDto) invoke;
      }
    } catch (Throwable thrown) {
      // Reflection exceptions reach the caller unchanged without being declared, while a failure
      // inside the constructor arrives wrapped in InvocationTargetException.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    LinkPreviewDto value = (LinkPreviewDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("title");
    stringAdapter.toJson(writer, value.title);
    writer.name("description");
    stringAdapter.toJson(writer, value.description);
    writer.name("image");
    imageAdapter.toJson(writer, value.image);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LinkPreviewDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(LinkPreviewDto)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
