/*
 * Writes one placeholder per map entry into the builder, then the given text, and returns the
 * entry count.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.room.util.StringUtil;

public abstract class LengthPrefixWriter {
   public static int appendWithLength(LongSparseArray map, StringBuilder builder, String prefix) {
      int length = map.size();
      StringUtil.appendPlaceholders(builder, length);
      builder.append(prefix);
      return length;
   }
}
