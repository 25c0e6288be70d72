/*
 * Atomic step over an FU reference. c yields null only when the stored queue's l() returns the
 * queue itself, and IU.a otherwise. b compare-and-swaps the reference from this node to IU.b_2
 * when obj2 is null, or to the queue when it is not.
 */
package unnamed;

public final class ReferenceNode extends V8 {
    public final GU state;

    public ReferenceNode(GU queue) {
        this.state = queue;
    }

    @Override
    public void b(Object obj, Object obj2) {
        FU reference = (FU) obj;
        Object obj3 = obj2 == null ? IU.b_2 : this.state;
        FU.a.compareAndSet(reference, this, obj3);
    }

    @Override
    public Object c(Object obj) {
        FU reference = (FU) obj;
        jN queue = this.state;
        // Succeeds only while the queue is empty
        return queue.l() == queue ? null : IU.a;
    }
}
