/*
 * Subclasses supply the content type, length and source. charset() picks a decoding charset from
 * the content type's parameters, string() reads the whole source with that charset and then closes
 * it, and close() releases the source.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {

   public abstract ContentType contentType();

   public abstract long contentLength();

   public abstract ResponseSource source();

   /**
    * Returns the charset named by the "charset" parameter of the content type, or the
    * default charset when there is none or it is not supported.
    */
   public final Charset charset() {
      ContentType contentType = this.contentType();
      Charset charset;
      if (contentType != null) {
         // Starting from the default means a missing or rejected charset parameter still leaves a
         // usable value.
         charset = DefaultCharsets.DEFAULT;
         String[] parameters = contentType.parameters;
         // Parameters are stored as name/value pairs, so only every second entry is a name
         IndexProgression progression = RangeUtils.step(new IndexRange(0, ArrayUtils.lastIndex(parameters)), 2);
         int index = progression.first;
         int last = progression.last;
         int step = progression.step;
         String value;
         search: {
            // The guard skips the loop when the progression is empty, leaving value null.
            if (step >= 0 ? index <= last : index >= last) {
               while (true) {
                  if (StringUtils.equals(contentType.parameters[index], "charset", true)) {
                     // The value sits in the slot right after its name.
                     value = contentType.parameters[index + 1];
                     break search;
                  }
                  // Stopping at last before stepping keeps index from moving past the end of the
                  // progression.
                  if (index == last) {
                     break;
                  }
                  index += step;
               }
            }
            value = null;
         }
         if (value != null) {
            try {
               // IllegalCharsetNameException and UnsupportedCharsetException both extend
               // IllegalArgumentException, so an unknown name such as "x-none" leaves the default
               // in place.
               charset = Charset.forName(value);
            } catch (IllegalArgumentException ignored) {
            }
         }
         if (charset != null) {
            return charset;
         }
      }
      // With no content type at all, the default charset is used.
      charset = DefaultCharsets.DEFAULT;
      return charset;
   }

   public static final Companion Companion = new Companion(null);

   @Override
   public void close() {
      IoUtils.closeQuietly(source());
   }

   public final String string() {
      ResponseSource source = this.source();
      Throwable error = null;
      try {
         return source.readString(IoUtils.bomAwareSource(source, charset()));
      } catch (Throwable e) {
         // The throwable is kept so it can be passed to closeFinally.
         error = e;
         throw e;
      } finally {
         // This runs on both the success and the failure path, handing closeFinally the source and
         // any read error.
         CloseableUtils.closeFinally(source, error);
      }
   }

}
