/*
 * Converts VersePreviewDto to and from a JSON object with five string keys: verse, reference,
 * imageUrl, version and versionShort. One Moshi String adapter serves every property. toJson
 * writes the keys in a fixed order. fromJson reads them in any order, drops unknown names and
 * clears one mask bit for each key found. When all five keys are present it calls the public
 * constructor directly. Otherwise it reflectively looks up a constructor that takes the mask,
 * caches it in constructorRef and passes the mask so that constructor can fill the missing
 * properties.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class VersePreviewDtoJsonAdapter extends JsonAdapter {

  /**
   * The selectName index for each key follows this order (0 verse through 4 versionShort) and must
   * match the switch cases below.
   */
  public final Options options = Options.of("verse", "reference", "imageUrl", "version", "versionShort");

  /**
   * The same String adapter reads and writes all five properties, although it is requested under
   * the name "verse".
   */
  public final JsonAdapter stringAdapter;

  /**
   * Volatile so other threads see the cached constructor once it is set; a concurrent first lookup
   * is simply repeated.
   */
  public volatile Constructor constructorRef;

  public VersePreviewDtoJsonAdapter(Moshi moshi) {
    super();
    Set emptySet = EmptySet.INSTANCE;
    JsonAdapter adapter = moshi.adapter(String.class, emptySet, "verse");
    stringAdapter = adapter;
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(VersePreviewDto)";
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    VersePreviewDto versePreviewDto = (VersePreviewDto)value;
    if (versePreviewDto == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("verse");
      stringAdapter.toJson(writer, versePreviewDto.verse);
      writer.name("reference");
      stringAdapter.toJson(writer, versePreviewDto.reference);
      writer.name("imageUrl");
      stringAdapter.toJson(writer, versePreviewDto.imageUrl);
      writer.name("version");
      stringAdapter.toJson(writer, versePreviewDto.version);
      writer.name("versionShort");
      stringAdapter.toJson(writer, versePreviewDto.versionShort);
      writer.endObject();
    }
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      VersePreviewDto versePreviewDto;
      reader.beginObject();
      String verse = null;
      String reference = null;
      String imageUrl = null;
      String version = null;
      String versionShort = null;
      // Each cleared bit marks a property that was present in the JSON.
      int length = -1;
      for (;reader.hasNext();) {
        switch (reader.selectName(this.options)) {
          case 0:
            verse = (String)this.stringAdapter.fromJson(reader);
            // The constants -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8 and ~16, clearing bits 0 to
            // 4 for the five keys in options order.
            length &= -2;
            break;
          case 1:
            reference = (String)this.stringAdapter.fromJson(reader);
            length &= -3;
            break;
          case 2:
            imageUrl = (String)this.stringAdapter.fromJson(reader);
            length &= -5;
            break;
          case 3:
            version = (String)this.stringAdapter.fromJson(reader);
            length &= -9;
            break;
          case 4:
            versionShort = (String)this.stringAdapter.fromJson(reader);
            length &= -17;
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // -32 is -1 with the low five bits cleared, so every key was read; missing only version
      // leaves bit 3 set, giving -24 and the reflective path.
      if (length == -32) {
        versePreviewDto = new VersePreviewDto(verse, reference, imageUrl, version, versionShort);
        return versePreviewDto;
      }
      // Missing properties: use the synthetic constructor that applies the defaults.
      Constructor ctor = this.constructorRef;
      if (ctor == null) {
        // The signature is five Strings, the int mask and the marker class, so it must change
        // whenever a property is added or retyped.
        ctor = VersePreviewDto.class.getDeclaredConstructor(new Class[] { String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = ctor;
      }
      Object[] arr = new Object[7];
      arr[0] = verse;
      arr[1] = reference;
      arr[2] = imageUrl;
      arr[3] = version;
      arr[4] = versionShort;
      arr[5] = Integer.valueOf(length);
      // The marker parameter is filled with null.
      arr[6] = null;
      Object obj = ctor.newInstance(arr);
      versePreviewDto = (VersePreviewDto)obj;
      return versePreviewDto;
    } catch (Throwable thrown) {
      // Reflective failures, including InvocationTargetException, propagate as they are, without a
      // checked-exception wrapper.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
