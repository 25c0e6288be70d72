/*
 * Holds an int constant, zero, computed once when the interface is initialized.
 */
package unnamed;

public interface InitialValue {
   int INITIAL = initialValue();

   static int initialValue() {
      return 0;
   }
}
