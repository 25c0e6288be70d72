/*
 * A property reference whose equality, hash and text come from its owner, name, signature and
 * receiver. It falls back to a reflected form when compared with other reflectable properties or
 * when printed.
 */
package unnamed;

public abstract class ReflectivePropertyReference extends DefaultsHolder implements ReflectableProperty {
   public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      // Only bit 0 of flags is passed on, as a boolean.
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof ReflectivePropertyReference) {
         ReflectivePropertyReference other = (ReflectivePropertyReference)o;
         // Two references are equal only when owner, name, signature and receiver all match.
         return !this.getOwner().equals(other.getOwner()) || !this.name.equals(other.name) || !this.signature.equals(other.signature) || !Intrinsics.areEqual(this.receiver, other.receiver) ? false : true;
      } else if (o instanceof ReflectableProperty) {
         // For other ReflectableProperty types, that object compares itself against this
         // reference's reflected form.
         return o.equals(this.reflect());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int ownerHash = this.getOwner().hashCode() * 31;
      // The receiver is left out of the hash; equal references still hash alike because they share
      // owner, name and signature.
      return HashUtil.hash(this.name, ownerHash, 31) + this.signature.hashCode();
   }

   @Override
   public String toString() {
      ReflectedCallable reflected = this.reflect();
      String text;
      if (reflected != this) {
         text = reflected.toString();
      } else {
         // When reflect returns this same object there is no richer form, so a plain fallback text
         // is built.
         text = BuilderStrings.appendAll(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
      }

      return text;
   }
}
