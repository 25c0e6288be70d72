/*
 * Wraps a mutable map: either mode yields an empty HashMap, while the MapSnapshot constructor
 * builds the map from the snapshot's entries with MapBuilder.toMutableMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringMap {
   public Map map;

   public StringMap(int mode) {
      if(mode != 2) {
         this.map = new HashMap();
      } else {
         this.map = new HashMap();
      }

   }

   public StringMap(MapSnapshot source) {
      this.map = MapBuilder.toMutableMap(source.entries);
   }

}
