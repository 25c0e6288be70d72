/*
 * Navigation arguments for a member detail screen: a person, a group, a group token and a person
 * id, all nullable. They are built directly, through a bitmask constructor that nulls chosen
 * fields, or from a Bundle, where a missing key leaves its field null. Equality, hashing and
 * toString cover all four fields and accept nulls.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.memberdirectory.Person;

import java.io.Serializable;

public final class MemberDetailFragmentArgs implements NavArgs {
    /**
     * Every field may be null, since both fromBundle and the mask constructor can produce nulls.
     */
    public final Person person;
    public final Account.Group group;
    public final String groupToken;
    public final String personId;

    public MemberDetailFragmentArgs(Person var1, Account.Group var2, String var3, String var4) {
        super();
        this.person = var1;
        this.group = var2;
        this.groupToken = var3;
        this.personId = var4;
    }

    /**
     * Default-argument form: bit 1 nulls person, bit 2 nulls group, bit 4 nulls groupToken and
     * bit 8 nulls personId.
     */
    public MemberDetailFragmentArgs(Person var1, Account.Group var2, String var3, String var4, int var5) {
        // For example, mask 5 sets bits 1 and 4, nulling person and groupToken while keeping group
        // and personId.
        String var6 = (var5 & 4) != 0 ? null : var3;
        String var7 = (var5 & 8) != 0 ? null : var4;
        this.person = (var5 & 1) != 0 ? null : var1;
        this.group = (var5 & 2) != 0 ? null : var2;
        this.groupToken = var6;
        this.personId = var7;
    }

    public static final MemberDetailFragmentArgs fromBundle(Bundle var0) {
        // Person presence is checked through BundleArgs.containsArgument, while the other three
        // keys use Bundle.containsKey directly.
        boolean var1 = BundleArgs.containsArgument(var0, "bundle", MemberDetailFragmentArgs.class, "person");
        Person var2;
        if (var1) {
            // This class check runs before the value is read and throws only if Person is neither
            // Parcelable nor Serializable, whatever value is stored.
            if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
                throw new UnsupportedOperationException(StringUtil2.concat(Person.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The untyped value is cast to Person, so a value of another type under this key
            // throws ClassCastException.
            var2 = (Person) var0.get("person");
        } else {
            var2 = null;
        }
        Account.Group var3;
        // Group follows the same sequence as person: presence check, type check, then cast.
        if (var0.containsKey("group")) {
            if (!Parcelable.class.isAssignableFrom(Account.Group.class)
                    && !Serializable.class.isAssignableFrom(Account.Group.class)) {
                throw new UnsupportedOperationException(StringUtil2.concat(Account.Group.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            var3 = (Account.Group) var0.get("group");
        } else {
            var3 = null;
        }
        // A missing key gives null, and getString also returns null when the stored value is not a
        // String.
        String var4 = var0.containsKey("groupToken") ? var0.getString("groupToken") : null;
        String var5 = var0.containsKey("personId") ? var0.getString("personId") : null;
        return new MemberDetailFragmentArgs(var2, var3, var4, var5);
    }

    @Override
    public boolean equals(Object var1) {
        if (this == var1) {
            return true;
        } else if (!(var1 instanceof MemberDetailFragmentArgs)) {
            return false;
        } else {
            MemberDetailFragmentArgs var2 = (MemberDetailFragmentArgs)var1;
            // Fields are compared in declaration order with null-safe equality, and the first
            // mismatch ends the check.
            if (!Intrinsics.areEqual(this.person, var2.person)) {
                return false;
            } else if (!Intrinsics.areEqual(this.group, var2.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupToken, var2.groupToken)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.personId, var2.personId);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes ((h(person) * 31 + h(group)) * 31 + h(groupToken)) * 31 + h(personId), with
        // null counting as 0; all four null gives 0, and only personId set gives its string hash.
        int var3;
        int var4;
        Person var1 = this.person;
        int var2 = 0;
        if (var1 == null) {
            var3 = 0;
        } else {
            var3 = var1.hashCode();
        }

        Account.Group var5 = this.group;
        if (var5 == null) {
            var4 = 0;
        } else {
            var4 = var5.hashCode();
        }

        var3 = (var3 * 31 + var4) * 31;
        String var6 = this.groupToken;
        if (var6 == null) {
            var4 = 0;
        } else {
            var4 = var6.hashCode();
        }

        var6 = this.personId;
        var3 = (var3 + var4) * 31;
        if (var6 != null) {
            var2 = var6.hashCode();
        }

        return var3 + var2;
    }

    @Override
    public String toString() {
        // Produces text such as MemberDetailFragmentArgs(person=null, group=null, groupToken=abc,
        // personId=null).
        Person var1 = this.person;
        Account.Group var2 = this.group;
        String var3 = this.groupToken;
        String var4 = this.personId;
        StringBuilder var5 = new StringBuilder();
        var5.append("MemberDetailFragmentArgs(person=");
        var5.append(var1);
        var5.append(", group=");
        var5.append(var2);
        var5.append(", groupToken=");
        var5.append(var3);
        var5.append(", personId=");
        var5.append(var4);
        var5.append(')');
        return var5.toString();
    }
}
