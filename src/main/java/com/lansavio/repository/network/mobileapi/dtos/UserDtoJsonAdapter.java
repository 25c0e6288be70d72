/*
 * Converts UserDto to and from a JSON object with the string keys email, title and coverUrl, using
 * one shared Moshi String adapter. toJson writes the three keys in fixed order. fromJson reads
 * keys in any order, skips unknown names and clears one mask bit per key found. A complete object
 * goes through the public constructor. A partial object goes through a reflective constructor that
 * takes the mask; it is looked up on first need and kept in constructorRef for later calls.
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

public final class UserDtoJsonAdapter extends JsonAdapter {

  /**
   * Positions 0, 1 and 2 are the selectName results handled by the switch in fromJson, so the
   * order must stay in step with it.
   */
  public final Options options = Options.of("email", "title", "coverUrl");

  /**
   * All three properties are strings and share this adapter, obtained under the name "email".
   */
  public final JsonAdapter stringAdapter;

  public volatile Constructor constructorRef;

  public UserDtoJsonAdapter(Moshi moshi) {
    super();
    Set emptySet = EmptySet.INSTANCE;
    JsonAdapter adapter = moshi.adapter(String.class, emptySet, "email");
    stringAdapter = adapter;
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(UserDto)";
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    UserDto userDto = (UserDto)value;
    if (userDto == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("email");
      stringAdapter.toJson(writer, userDto.email);
      writer.name("title");
      stringAdapter.toJson(writer, userDto.title);
      writer.name("coverUrl");
      stringAdapter.toJson(writer, userDto.coverUrl);
      writer.endObject();
    }
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      UserDto userDto;
      reader.beginObject();
      String email = null;
      String title = null;
      // Each cleared bit marks a property that was present in the JSON.
      int length = -1;
      String coverUrl = null;
      for (;reader.hasNext();) {
        switch (reader.selectName(this.options)) {
          case 0:
            email = (String)this.stringAdapter.fromJson(reader);
            // -2, -3 and -5 clear bits 0, 1 and 2 for email, title and coverUrl in turn; a set bit
            // after the loop marks a missing key.
            length &= -2;
            break;
          case 1:
            title = (String)this.stringAdapter.fromJson(reader);
            length &= -3;
            break;
          case 2:
            coverUrl = (String)this.stringAdapter.fromJson(reader);
            length &= -5;
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      // -8 means all three low bits are cleared; JSON holding only email gives -1 & -2 = -2, so
      // the default-applying path runs.
      if (length == -8) {
        userDto = new UserDto(email, title, coverUrl);
        return userDto;
      }
      // Missing properties: use the synthetic constructor that applies the defaults.
      Constructor ctor = this.constructorRef;
      if (ctor == null) {
        // Matched by signature: the three String properties, the int mask, then the marker class.
        ctor = UserDto.class.getDeclaredConstructor(new Class[] { String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER });
        this.constructorRef = ctor;
      }
      Object[] arr = new Object[5];
      arr[0] = email;
      arr[1] = title;
      arr[2] = coverUrl;
      Integer integer = Integer.valueOf(length);
      arr[3] = integer;
      // The trailing marker argument is always null.
      arr[4] = null;
      Object obj = ctor.newInstance(arr);
      userDto = (UserDto)obj;
      return userDto;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
