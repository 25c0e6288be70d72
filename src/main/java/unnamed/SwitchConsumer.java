/*
 * Delivers a stored payload to a receiver, and kind chooses the call. Kinds 0 and 1 pass a
 * ListenerItem to a Listener's onItem or onItemUpdate. Any other kind passes a TargetHolder's
 * target to a ConsumerTarget.
 */
package unnamed;

public final class SwitchConsumer implements Consumer {

    public final Object payload;
    public final int kind;

    public SwitchConsumer(ListenerItem listenerItem, int kind) {
        this.kind = kind;
                this.payload = listenerItem;
    }

    @Override
    public final void accept(Object receiver) {
        switch (this.kind) {
            case 0:
                ((Listener)receiver).onItem((ListenerItem)this.payload);
                break;
            case 1:
                ((Listener)receiver).onItemUpdate((ListenerItem)this.payload);
                break;
            default:
                ((ConsumerTarget)receiver).receive(((TargetHolder)this.payload).target);
        }

    }

    public SwitchConsumer(TargetHolder targetHolder) {
        // Kind is fixed at 2, the branch that reads the payload as a TargetHolder.
        this.kind = 2;
        this.payload = targetHolder;
    }
}
