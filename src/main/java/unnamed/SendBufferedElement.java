/*
 * Send entry that carries an already buffered element. Resuming always returns the resume token, a
 * poll returns the stored element, and the completion and close notices do nothing. toString shows
 * the element with the entry's hex address.
 */
package unnamed;

public final class SendBufferedElement extends SendElement {
    public final Object element;

    public SendBufferedElement(Object element) {
        this.element = element;
    }

    @Override
    public final LockState tryResumeSend(SendAttempt attempt) {
        return Symbols.RESUME_TOKEN;
    }

    @Override
    public String toString() {
        StringBuilder sb = TextUtil.newBuilder("SendBuffered@");
        sb.append(CoroutineUtils.hexAddress(this));
        sb.append('(');
        sb.append(this.element);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final Object getPollResult() {
        return this.element;
    }

    @Override
    public final void completeResumeSend() {
    }

    @Override
    public final void resumeSendClosed(ClosedSignal closed) {
    }
}
