/*
 * Converts InviteDto to and from a JSON object with one optional key, id. Reading walks the
 * object's names and skips unknown ones. It records in a bit mask which fields were seen. When
 * every field was present it calls the plain constructor; otherwise it calls a reflective
 * constructor that takes the mask, so the class can supply its own default for each absent field.
 * Writing always emits the id key.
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

public final class InviteDtoJsonAdapter extends JsonAdapter {
  public final Options idOptions = Options.of("id");

  public final JsonAdapter idAdapter;

  /**
   * Cached constructor used when a field is absent. It is volatile so a lookup made by one thread
   * is seen by others, and a race between threads only repeats the lookup.
   */
  public volatile Constructor constructorRef;

  public InviteDtoJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    idAdapter = moshi.adapter(Long.class, Util.NO_ANNOTATIONS,
        "id");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // All bits start set, and clearing bit 0 marks id as read. An explicit JSON null still
      // clears the bit, so it is passed on as null rather than replaced by a default.
      int mask0 = -1;
      Long id = null;
      while (reader.hasNext()) {
        switch (reader.selectName(idOptions)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            id = (Long) idAdapter.fromJson(reader);
            mask0 &= ~(1 << 0);
            continue;
        }
      }
      reader.endObject();
      // 0xfffffffe is the starting mask with only bit 0 cleared, which means id was present.
      if (mask0 == (int) 0xfffffffe) {
        return new InviteDto(id);
      } else {
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = InviteDto.class.getDeclaredConstructor(Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "InviteDto::class.java.ge…his.constructorRef = it }");
        }
        // The mask's set bits name the arguments the class should default; the trailing null fills
        // the marker parameter.
        Object invoke = localConstructor.newInstance(id, mask0, null);
            Intrinsics.checkNotNullExpressionValue(invoke, "localConstructor.newInst…torMarker */ null\n      )");
        return (InviteDto) invoke;
      }
    } catch (Throwable thrown) {
      // Checked reflection exceptions pass through without being declared. A failure inside the
      // constructor itself arrives wrapped in InvocationTargetException by newInstance.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws IOException {
    InviteDto value = (InviteDto)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value.id);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(InviteDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
    return "GeneratedJsonAdapter(InviteDto)";
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
