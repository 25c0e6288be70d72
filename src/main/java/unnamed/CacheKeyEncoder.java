/*
 * Key encoder for CharacterSets values: the cache key is the value's data string and encode
 * returns the value itself; any other input type fails the cast.
 */
package unnamed;

public final class CacheKeyEncoder extends KeyEncoderBase {
   public CacheKeyEncoder(ValueSerializer serializer) {
      super(serializer);
   }

   @Override
   public String getKey(Object d) {
      String key = ((CharacterSets) d).data;
      RuntimeChecks.requireValue(key, "data.toString()");
      return key;
   }

   @Override
   public CharacterSets encode(Object d) {
      CharacterSets value = (CharacterSets) d;
      RuntimeChecks.requireParam(value, "<this>");
      return value;
   }
}
