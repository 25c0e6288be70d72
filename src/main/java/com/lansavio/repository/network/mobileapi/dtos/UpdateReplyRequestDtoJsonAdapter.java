/*
 * Converts UpdateReplyRequestDto to and from a JSON object with the keys text, mentions and url,
 * using Moshi. The constructor gets one String adapter, which serves both text and url, and one
 * adapter for a List of MentionDto. toJson writes all three keys in a fixed order. fromJson
 * accepts the keys in any order and skips unknown ones, while recording in a bitmask which keys it
 * saw. If all three keys arrived, fromJson calls the plain constructor; otherwise it looks up a
 * reflective constructor that takes the mask, caches it in constructorRef and calls it.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class UpdateReplyRequestDtoJsonAdapter extends JsonAdapter {
  /**
   * The index order here (0 text, 1 mentions, 2 url) is what selectName returns, so it must match
   * the switch cases in fromJson.
   */
  public final Options options = Options.of("text", "mentions", "url");

  /**
   * Obtained under the name "text" but reused for url.
   */
  public final JsonAdapter stringAdapter;

  public final JsonAdapter mentionsAdapter;

  /**
   * Volatile, so a constructor cached by one thread is visible to the others; if two threads race,
   * both just repeat the same lookup.
   */
  public volatile Constructor constructorRef;

  public UpdateReplyRequestDtoJsonAdapter(Moshi moshi) {
    Set emptySet = EmptySet.INSTANCE;
    JsonAdapter adapter = moshi.adapter(String.class, emptySet, "text");
    stringAdapter = adapter;
    Type type = Types.newParameterizedType(List.class, MentionDto.class);
    JsonAdapter anotherAdapter = moshi.adapter(type, emptySet, "mentions");
    mentionsAdapter = anotherAdapter;
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(UpdateReplyRequestDto)";
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    UpdateReplyRequestDto updateReplyRequestDto = (UpdateReplyRequestDto)value;
    if (updateReplyRequestDto == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("text");
      stringAdapter.toJson(writer, updateReplyRequestDto.text);
      writer.name("mentions");
      mentionsAdapter.toJson(writer, updateReplyRequestDto.mentions);
      writer.name("url");
      stringAdapter.toJson(writer, updateReplyRequestDto.url);
      writer.endObject();
    }
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      UpdateReplyRequestDto updateReplyRequestDto;
      reader.beginObject();
      List mentions = null;
      String text = null;
      // Each cleared bit marks a property that was present in the JSON.
      int length = -1;
      String url = null;
      for (;reader.hasNext();) {
        switch (reader.selectName(this.options)) {
          case 0:
            text = (String)this.stringAdapter.fromJson(reader);
            // -2 is ~1 and clears bit 0 for text; -3 clears bit 1 for mentions and -5 clears bit 2
            // for url, so a bit still set means that key was absent.
            length &= -2;
            break;
          case 1:
            mentions = (List)this.mentionsAdapter.fromJson(reader);
            length &= -3;
            break;
          case 2:
            url = (String)this.stringAdapter.fromJson(reader);
            length &= -5;
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // -8 is -1 with the low three bits cleared, meaning all keys were read; with only text and
      // url the mask is -1 & -2 & -5 = -6, which takes the reflective path.
      if (length == -8) {
        updateReplyRequestDto = new UpdateReplyRequestDto(text, mentions, url);
        return updateReplyRequestDto;
      }
      // Missing properties: use the synthetic constructor that applies the defaults.
      Constructor ctor = this.constructorRef;
      if (ctor == null) {
        ctor = UpdateReplyRequestDto.class.getDeclaredConstructor(new Class[] { String.class, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = ctor;
      }
      Object[] arr = new Object[5];
      arr[0] = text;
      arr[1] = mentions;
      arr[2] = url;
      Integer integer = Integer.valueOf(length);
      arr[3] = integer;
      // The last argument is the marker parameter, passed as null.
      arr[4] = null;
      Object obj = ctor.newInstance(arr);
      updateReplyRequestDto = (UpdateReplyRequestDto)obj;
      return updateReplyRequestDto;
    } catch (Throwable thrown) {
      // Reflection exceptions such as NoSuchMethodException or InvocationTargetException leave
      // this method unchecked and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
