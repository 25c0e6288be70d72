package unnamed;

public abstract class LengthPrefixWriter {
   /**
    * Writes map.size(), then prefix, and returns that size.
    */
   public static int appendWithLength(LongSparseMap map, StringBuilder builder, String prefix) {
      int length = map.size();
      StringHelpers.appendCount(builder, length);
      builder.append(prefix);
      return length;
   }
}
