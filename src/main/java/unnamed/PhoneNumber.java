/*
 * An immutable value type for a person's phone number, with call and text flags, an optional line
 * and a numeric id. equals, hashCode and toString all cover the same six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber {
    public final String personId;
    public final String number;
    public final boolean canCall;
    public final boolean canText;
    public final String line;
    public final long id;

    /**
     * personId and number must not be null, while line may be null.
     */
    public PhoneNumber(String personId, String number, boolean canCall, boolean canText, String line, long id) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(number, "number");
        this.personId = personId;
        this.number = number;
        this.canCall = canCall;
        this.canText = canText;
        this.line = line;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber phoneNumber = (PhoneNumber) obj;
        // The booleans and the id are compared by value. The three strings are compared with
        // areEqual, which treats two nulls as equal, so two numbers that both lack a line can
        // still match.
        return Intrinsics.areEqual(this.personId, phoneNumber.personId) && Intrinsics.areEqual(this.number, phoneNumber.number) && this.canCall == phoneNumber.canCall && this.canText == phoneNumber.canText && Intrinsics.areEqual(this.line, phoneNumber.line) && this.id == phoneNumber.id;
    }

    @Override
    public int hashCode() {
        // The hash starts from personId's hash times 31 and is folded with number by
        // HashSupport.combine. Each later field is then added and multiplied by 31 in field order.
        // Example: with canCall true and canText false, the step gives ((i + 1) * 31 + 0) * 31.
        int i = HashSupport.combine(this.number, this.personId.hashCode() * 31, 31);
        i = ((i + (this.canCall ? 1 : 0)) * 31 + (this.canText ? 1 : 0)) * 31;
        String str = this.line;
        // A null line adds 0. Long.hashCode(id) is added last, with no multiply after it.
        return ((i + (str == null ? 0 : str.hashCode())) * 31) + Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        String str = this.personId;
        String str2 = this.number;
        return "PhoneNumber(personId=" + str + ", number=" + str2 + ", canCall=" + this.canCall + ", canText=" + this.canText + ", line=" + this.line + ", id=" + this.id + ')';
    }
}
