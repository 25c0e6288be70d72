/*
 * A node condition that yields null only while the gate's current state is the very object
 * expected, compared by reference, and otherwise the failure marker.
 */
package unnamed;

public final class IdentityCheck extends PendingCondition {
    public final Gate source;
    public final Object expected;

    public IdentityCheck(ListNode n, Gate source, Object expected) {
        super(n);
        this.source = source;
        this.expected = expected;
    }

    @Override
    public Object apply(Object obj) {
        ListNode n = (ListNode) obj;
        return (this.source.currentState() == this.expected) ? null : ListSymbols.CONDITION_FAILED;
    }
}
