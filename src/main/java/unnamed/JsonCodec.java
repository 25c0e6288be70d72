/*
 * Base for codecs between JSON text and objects: subclasses implement read and write, and
 * fromJson, toJson and nullSafe run them over an in-memory buffer.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

public abstract class JsonCodec {
   @CheckReturnValue
   @Nullable
   public final Object fromJson(String json) {
      Buffer2 buffer = new Buffer2();
      buffer.writeString(json);
      Utf8JsonReader reader = new Utf8JsonReader(buffer);
      Object value = this.read(reader);
      // Unless the codec reports itself null-safe, any content left after the first value is an
      // error.
      if (!this.isNullSafe() && reader.peek() != JsonToken.END_DOCUMENT) {
         throw new JsonDataException("JSON document was not fully consumed.");
      }
      return value;
   }

   @CheckReturnValue
   public final JsonCodec nullSafe() {
      // A codec that is already null-safe is returned as it is, so repeated calls do not nest
      // wrappers.
      if (this instanceof NullSafeJsonCodec) {
         return this;
      }
      return new NullSafeJsonCodec(this);
   }

   @CheckReturnValue
   public final String toJson(@Nullable Object value) {
      Buffer2 buffer = new Buffer2();
      try {
         if (false) {
            throw (IOException) null;
         }
         this.write(new Utf8JsonWriter(buffer), value);
      } catch (IOException e) {
         // The IOException becomes an unchecked AssertionError, so toJson declares no checked
         // exception.
         throw new AssertionError(e);
      }
      return buffer.readUtf8();
   }

   @CheckReturnValue
   @Nullable
   public abstract Object read(JsonReader reader);

   public boolean isNullSafe() {
      return false;
   }

   public abstract void write(NamedTarget writer, @Nullable Object value);
}
