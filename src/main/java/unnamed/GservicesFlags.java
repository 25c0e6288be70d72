/*
 * Static state for reading string flags: a content URI, patterns that classify text as true or
 * false, per-type value caches, and an override map guarded by the class lock. putOverride writes
 * only when the caller passes the current contextToken, compared by identity.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public abstract class GservicesFlags {
   public static Object contextToken;
   public static HashMap overrides;
   public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
   public static final Pattern TRUE_PATTERN;
   public static final Pattern FALSE_PATTERN;
   public static final AtomicBoolean initialized;
   public static final HashMap booleanValues;
   public static final HashMap doubleValues;
   public static final HashMap longValues;
   public static final HashMap stringValues;
   public static final String[] EMPTY_STRING_ARRAY;

   static {
      Uri.parse("content://com.google.android.gsf.gservices/prefix");
      // Flag 2 is Pattern.CASE_INSENSITIVE, and the anchors require the whole value to match, so
      // Yes matches TRUE_PATTERN while yes! matches neither pattern.
      TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", 2);
      FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", 2);
      initialized = new AtomicBoolean();
      booleanValues = new HashMap<>();
      doubleValues = new HashMap<>();
      longValues = new HashMap<>();
      stringValues = new HashMap<>();
      EMPTY_STRING_ARRAY = new String[0];
   }

   public static void putOverride(Object token, String key, String value) {
      synchronized (GservicesFlags.class) {
         if (token == contextToken) {
            overrides.put(key, value);
         }
         return;
      }
   }
}
