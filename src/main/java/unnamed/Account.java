/*
 * Immutable value object for an account: a numeric id, a kind and a membership, an alias, an
 * optional avatar URL and token, and optional group and contact details. The constructor rejects a
 * null kind or alias. Because of that, equals, hashCode and toString use those two fields directly
 * and guard every other reference as possibly null.
 */
package unnamed;

import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.MembershipKind;
import kotlin.jvm.internal.Intrinsics;

public final class Account {
    public final long id;
    public final AccountKind kind;
    public final MembershipKind membership;
    public final String alias;
    public final String avatarUrl;
    public final String token;
    public final Group2 group;
    public final ContactInfo user;

    public Account(long id, AccountKind accountKind, MembershipKind membershipKind, String alias, String avatarUrl, String token, Group2 group, ContactInfo contactInfo) {
        // Only these two parameters are null-checked. The other references may be null, and the
        // methods below handle that with null-safe comparisons and a hash of 0.
        Intrinsics.checkNotNullParameter(accountKind, "kind");
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.id = id;
        this.kind = accountKind;
        this.membership = membershipKind;
        this.alias = alias;
        this.avatarUrl = avatarUrl;
        this.token = token;
        this.group = group;
        this.user = contactInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Account)) {
            return false;
        }
        Account account = (Account) object;
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (this.id != account.id) {
            return false;
        }
        // The kind and membership values are compared by identity, so they count as equal only
        // when they are the same instance, as enum constants are.
        if (this.kind != account.kind) {
            return false;
        }
        if (this.membership != account.membership) {
            return false;
        }
        // areEqual treats two nulls as equal, so two accounts that both lack an avatar URL, token,
        // group or user still match on that field.
        if (!Intrinsics.areEqual((Object) this.alias, (Object) account.alias)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.avatarUrl, (Object) account.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.token, (Object) account.token)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.group, (Object) account.group)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.user, (Object) account.user);
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and then multiplies by 31, in the same field order as
        // equals. A null optional field adds 0, so accounts that are equal under equals always
        // hash alike.
        int n = Long.hashCode(this.id) * 31;
        // kind needs no null guard here because the constructor already rejected a null.
        int n2 = (this.kind.hashCode() + n) * 31;
        MembershipKind membershipKind = this.membership;
        int n3 = (n2 + (membershipKind == null ? 0 : membershipKind.hashCode())) * 31;
        int n4 = (n3 + this.alias.hashCode()) * 31;
        String string2 = this.avatarUrl;
        int n5 = (n4 + (string2 == null ? 0 : string2.hashCode())) * 31;
        String string3 = this.token;
        int n6 = (n5 + (string3 == null ? 0 : string3.hashCode())) * 31;
        Group2 groupDetails = this.group;
        int n7 = (n6 + (groupDetails == null ? 0 : groupDetails.hashCode())) * 31;
        ContactInfo contactInfo = this.user;
        return n7 + (contactInfo != null ? contactInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is copied into a local first, and each is then appended in declaration
        // order; a null value prints as "null".
        long l = this.id;
        AccountKind accountKind = this.kind;
        MembershipKind membershipKind = this.membership;
        String string2 = this.alias;
        String string3 = this.avatarUrl;
        String string4 = this.token;
        Group2 groupDetails = this.group;
        ContactInfo contactInfo = this.user;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Account(id=");
        stringBuilder.append(l);
        stringBuilder.append(", kind=");
        stringBuilder.append((Object) accountKind);
        stringBuilder.append(", membership=");
        stringBuilder.append((Object) membershipKind);
        stringBuilder.append(", alias=");
        stringBuilder.append(string2);
        // The token is included in the text as it is.
        stringBuilder.append(", avatarUrl=").append(string3).append(", token=").append(string4);
        return stringBuilder.append(", group=").append((Object) groupDetails).append(", user=").append((Object) contactInfo).append(")").toString();
    }
}
