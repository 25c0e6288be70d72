/*
 * Fluent builder that edits a RequestMessage starting from its default instance, with setters for
 * limit and count and add-all and clear calls for ids and entries. Each mutator first checks
 * isBuilt and, if set, calls ensureMutable and clears the flag before changing the message, then
 * returns this so calls chain.
 */
package unnamed;

public final class MessageBuilder2 extends MessageBuilder3 {
    public MessageBuilder2() {
        super(RequestMessage.getDefaultInstance());
    }

    public final MessageBuilder2 setLimit(int limit) {
        // Any mutator added here must repeat this check, or it would write to the message without
        // ensureMutable running first.
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.setLimit((RequestMessage) this.message, limit);
        return this;
    }

    public final MessageBuilder2 setCount(int count) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.setCount((RequestMessage) this.message, count);
        return this;
    }

    public final MessageBuilder2 addAllIds(Iterable values) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.addAllIds((RequestMessage) this.message, values);
        return this;
    }

    public final MessageBuilder2 clearIds() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.clearIds((RequestMessage) this.message);
        return this;
    }

    public final MessageBuilder2 addAllEntries(Iterable values) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.addAllEntries((RequestMessage) this.message, values);
        return this;
    }

    public final MessageBuilder2 clearEntries() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        RequestMessage.clearEntries((RequestMessage) this.message);
        return this;
    }
}
