/*
 * Takes an index and two float coordinates but keeps none of them.
 */
package unnamed;

public class SizeSpec {
   public SizeSpec(int index, float x, float y) {
   }
}
