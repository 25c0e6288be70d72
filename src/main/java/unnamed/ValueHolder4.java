/*
 * Action context carrying an arbitrary value, passing code and flag to the superclass along with
 * null.
 */
package unnamed;

public final class ValueHolder4 extends ActionContext {
   public final Object value;

   public ValueHolder4(Object value, int code, boolean flag) {
      super(code, flag, null);
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
