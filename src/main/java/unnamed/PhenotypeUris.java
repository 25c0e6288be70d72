/*
 * Builds a content URI under a fixed package key and caches it, with synchronized access to the
 * shared ArrayMap.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import android.net.Uri;

public abstract class PhenotypeUris {
    public static final ArrayMap uriCache;

    static {
        uriCache = new ArrayMap();
    }

    public static synchronized Uri getPhenotypeUri(final String s) {
        final SimpleArrayMap uriCache = PhenotypeUris.uriCache;
        Uri parse;
        // The first call builds the URI by appending the encoded package name to the base and
        // stores it. Later calls return that cached Uri object.
        if ((parse = (Uri) uriCache.getOrDefault("com.google.android.gms.measurement", null)) == null) {
            final String encode = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            final int length = encode.length();
            String s2;
            if (length != 0) {
                s2 = "content://com.google.android.gms.phenotype/".concat(encode);
            }
            else {
                s2 = new String("content://com.google.android.gms.phenotype/");
            }
            uriCache.put("com.google.android.gms.measurement", parse = Uri.parse(s2));
        }
        return parse;
    }
}
