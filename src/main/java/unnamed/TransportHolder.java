package unnamed;

public final class TransportHolder {
   public final Provider2 source;

   public TransportHolder(Provider2 source, int variant) {
      // The variant does not change the result: every path stores source the same way.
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
