/*
 * Answers Map.Entry membership by looking up the entry's key through a.get and comparing values.
 * Size is reported from the stored f, and array copying and iteration go through a().
 */
package unnamed;

import java.util.Map;

public class U70 extends UI {
   public final transient QI a;
   public final transient Object[] b;
   public final transient int e;
   public final transient int f;

   public U70(QI a, Object[] b, int e, int f) {
      this.a = a;
      this.b = b;
      this.e = e;
      this.f = f;
   }

   @Override
   public int b(Object[] os, int i) {
      return this.a().b(os, i);
   }

   @Override
   public boolean contains(Object o) {
      if (o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) o;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // An entry with a null value never counts as contained, even when a.get returns null for
         // its key.
         return value != null && value.equals(this.a.get(key));
      } else {
         return false;
      }
   }

   @Override
   public int size() {
      // The size is the f passed to the constructor, not a count taken from b.
      return this.f;
   }

   @Override
   public boolean f() {
      return true;
   }

   @Override
   public Fm0 h_2() {
      return this.a().listIterator();
   }

   @Override
   public LI m() {
      return new T70(this);
   }
}
