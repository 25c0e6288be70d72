/*
 * Holds shared marker constants and a helper that unwraps Holder values.
 */
package unnamed;

public abstract class CompletionState {
   public static final LockState COMPLETING_ALREADY = new LockState("COMPLETING_ALREADY");
   public static final LockState COMPLETING_WAITING_CHILDREN = new LockState("COMPLETING_WAITING_CHILDREN");
   public static final LockState COMPLETING_RETRY = new LockState("COMPLETING_RETRY");
   public static final LockState TOO_LATE_TO_CANCEL = new LockState("TOO_LATE_TO_CANCEL");
   public static final LockState SEALED = new LockState("SEALED");
   public static final BooleanState FALSE_STATE = new BooleanState(false);
   public static final BooleanState TRUE_STATE = new BooleanState(true);

   /**
    * Returns a Holder's lock field and any other value unchanged; null is not a Holder, so null
    * comes back as null.
    */
   public static final Object unwrap(Object value) {
      Holder holder;
      if(value instanceof Holder) {
         holder = (Holder)value;
      } else {
         holder = null;
      }

      return holder != null ? holder.lock : value;
   }
}
