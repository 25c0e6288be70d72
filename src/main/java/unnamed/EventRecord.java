/*
 * An immutable event that pairs a payload with a priority, both required to be non-null; equals
 * and hashCode depend only on these two fields.
 */
package unnamed;

public final class EventRecord {
   public final Object payload;
   public final Priority priority;

   public EventRecord(Integer code, Object payload, Priority priority) {
      // The payload is checked before the priority, and each failure message names the missing
      // argument.
      if (payload == null) {
         throw new NullPointerException("Null payload");
      } else {
         this.payload = payload;
         if (priority == null) {
            throw new NullPointerException("Null priority");
         } else {
            this.priority = priority;
         }
      }
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof EventRecord) {
         EventRecord other = (EventRecord) o;
         return this.payload.equals(other.payload) && this.priority.equals(other.priority);
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Equal records hash equally, since the fixed seed, the 1000003 multiplier and both field
      // hashes are deterministic.
      int hash = (0xd5009d89 ^ this.payload.hashCode()) * 1000003;
      hash ^= this.priority.hashCode();
      return hash;
   }

   @Override
   public String toString() {
      return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
   }
}
