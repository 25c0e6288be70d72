/*
 * Value object that ties an address string and a numeric id to a person id, with equality, hashing
 * and a text form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAddress {
   public final String personId;
   public final String address;
   public final long id;

   /**
    * Only the value-4 bit of defaultsMask is read; e.g. defaultsMask 4 with id 7 stores 0,
    * defaultsMask 0 stores 7, and other bits change nothing.
    */
   public EmailAddress(String personId, String address, long id, int defaultsMask) {
      // Both strings must be non-null; a null fails here with the Kotlin parameter-check exception
      // before any field is set.
      Intrinsics.checkNotNullParameter(personId, "personId");
      Intrinsics.checkNotNullParameter(address, "address");
      // Bit 4 marks the id as omitted, falling back to 0
      long resolvedId = (defaultsMask & 4) != 0 ? 0L : id;
      this.personId = personId;
      this.address = address;
      this.id = resolvedId;
   }

   public EmailAddress(String personId, String address, long id) {
      Intrinsics.checkNotNullParameter(personId, "personId");
      Intrinsics.checkNotNullParameter(address, "address");
      this.personId = personId;
      this.address = address;
      this.id = id;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmailAddress)) {
         return false;
      } else {
         EmailAddress email = (EmailAddress) other;
         if (!Intrinsics.areEqual(this.personId, email.personId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, email.address)) {
            return false;
         } else {
            return this.id == email.id;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes (personId.hashCode()*31 + address.hashCode())*31 + Long.hashCode(id), covering
      // the same three fields that equals compares.
      int personHash = this.personId.hashCode() * 31;
      int combined = (personHash + this.address.hashCode()) * 31;
      return Long.hashCode(this.id) + combined;
   }

   @Override
   public String toString() {
      String personId = this.personId;
      String address = this.address;
      long id = this.id;
      // Produces text such as EmailAddress(personId=p, address=x, id=3).
      StringBuilder builder = new StringBuilder("EmailAddress(personId=").append(personId).append(", address=").append(address).append(", id=");
      builder.append(id);
      builder.append(")");
      return builder.toString();
   }
}
