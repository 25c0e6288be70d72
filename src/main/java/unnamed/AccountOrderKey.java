/*
 * An immutable value key made of an account id and an order. Two keys are equal only when both
 * fields match, so it can be used as a map or set key.
 */
package unnamed;

public final class AccountOrderKey
{
    public final long accountId;
    public final int order;

    public AccountOrderKey(long accountId, int order) {
        this.accountId = accountId;
        this.order = order;
    }

    /**
     * The label in the text reads "PinnedGroup", not the class name.
     */
    public String toString() {
        long j = this.accountId;
        int i = this.order;
        return "PinnedGroup(accountId=" + j + ", order=" + i + ")";
    }

    /**
     * Computed as 31 × Long.hashCode(accountId) + order; for accountId 1 and order 2 that is 31 ×
     * 1 + 2 = 33.
     */
    public int hashCode() {
        int result = Long.hashCode(this.accountId);
        return Integer.hashCode(this.order) + result * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountOrderKey)) {
            return false;
        }
        AccountOrderKey account_order_key = (AccountOrderKey) obj;
        return this.accountId == account_order_key.accountId && this.order == account_order_key.order;
    }
}
