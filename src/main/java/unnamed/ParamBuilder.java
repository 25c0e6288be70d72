/*
 * Holds a base Uri and an enabled flag and makes named boolean or long flags that refer back to
 * this builder, boxing the default value.
 */
package unnamed;

import android.net.Uri;

public final class ParamBuilder {
   public final Uri uri;
   public final boolean enabled;

   public ParamBuilder(Uri uri) {
      // The one-argument form passes a null prefix and enabled false.
      this((String)null, uri, false);
   }

   public ParamBuilder(String prefix, Uri baseUri, boolean enabled) {
      this.uri = baseUri;
      this.enabled = enabled;
   }

   public final Flag booleanParam(String name, boolean def) {
      Boolean value = def;
      return new BooleanFlag(this, name, value);
   }

   public final Flag longParam(String name, long def) {
      Long value = def;
      return new LongFlag(this, name, value);
   }
}
