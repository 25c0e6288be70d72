/*
 * Moshi adapter that reads a JSON string of exactly one character as a Character and writes a
 * Character back as a one-character string.
 */
package unnamed;

import java.io.IOException;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;

public class CharacterJsonAdapter extends JsonAdapter {
  @Override public Object fromJson(JsonReader reader) throws IOException {
    String value = reader.nextString();
    // Both "" and "ab" are rejected with the reader's path in the message; "x" yields 'x'.
    if (value.length() != 1) {
      throw new JsonDataException(
          String.format("Expected %s but was %s at path %s", "a char", '"' + value + '"', reader.getPath()));
    }
    return value.charAt(0);
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    writer.value(((Character) value).toString());
  }

  @Override public String toString() {
    return "JsonAdapter(Character)";
  }
}
