/*
 * Holds a Provider; every variant, whether 1, 2 or any other value, stores the same source
 * unchanged.
 */
package unnamed;

import javax.inject.Provider;

public final class TransportHolder {
   public final Provider source;

   public TransportHolder(Provider source, int variant) {
      if (variant != 1) {
         if (variant != 2) {
            this.source = source;
            return;
         }
         this.source = source;
         return;
      }
      this.source = source;
   }
}
