/*
 * Copy-on-write builder for a GeneratedMessageLite. It holds a mutable message obtained from the
 * default instance, and buildPartial freezes that message through its schema and sets isBuilt
 * instead of copying it. Any later merge first calls ensureMutable, which merges the frozen
 * message into a fresh one, so a message already returned is not changed. build adds an
 * initialization check on top of buildPartial and throws UninitializedMessageException when it
 * fails.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageBuilder3 extends CloneableBase {

    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;
    /**
     * True after buildPartial has handed out message. While it is true, message must not be
     * modified in place.
     */
    public boolean isBuilt;

    public MessageBuilder3(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    private boolean isInitialized(GeneratedMessageLite message) {
        // A byte of 1 or 0 settles the answer at once. Any other value falls through to a full
        // schema check.
        final byte state = ((Byte) message.dynamicMethod(1, null, null)).byteValue();
        if (state == 1) return true;
        if (state == 0) return false;
        final boolean initialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
        // The outcome is passed back through dynamicMethod(2, ...), with the message itself when
        // initialized and null when not.
        message.dynamicMethod(2, initialized ? message : null, null);
        return initialized;
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite result = buildPartial();
        // buildPartial has already frozen the message, so a failed check still leaves the builder
        // in the built state.
        if (!isInitialized(result))
            throw new UninitializedMessageException();
        return result;
    }

    public GeneratedMessageLite buildPartial() {
        // Repeated calls return the same frozen instance without further work.
        if (this.isBuilt)
            return this.message;

        GeneratedMessageLite message = this.message;
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        this.isBuilt = true;
        return this.message;
    }

    public void ensureMutable() {
        // Merges the frozen message into a newly obtained one, so later merges don't touch a
        // message already returned.
        GeneratedMessageLite generatedMessageLite =
                (GeneratedMessageLite) this.message.dynamicMethod(4, null, null);
        Schema<GeneratedMessageLite> schema = SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass());
        schema.mergeFrom(generatedMessageLite, this.message);
        this.message = generatedMessageLite;
    }

    @Override
    public final MessageBuilder3 clone() {
        // The new builder comes from the default instance and then receives this builder's
        // content. Calling buildPartial here freezes this builder, so its next merge copies first.
        final MessageBuilder3 builder = (MessageBuilder3) this.defaultInstance.dynamicMethod(5, null, null);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public final MessageBuilder3 mergeFrom(GeneratedMessageLite other) {
        // Copies before merging. Without this, the merge would write into a message already
        // returned by buildPartial.
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }

        GeneratedMessageLite internalMessage = this.message;
        Schema<GeneratedMessageLite> schema = SchemaRegistry.INSTANCE.schemaFor(internalMessage.getClass());
        schema.mergeFrom(internalMessage, other);
        return this;
    }

    public final MessageBuilder3 mergeFromBytes(byte[] data, final int off, final int len, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        try {
            // Reads from index off up to off + len.
            SchemaRegistry.INSTANCE.schemaFor(this.message.getClass()).parseFrom(this.message, data, off, off + len, new RegistryReader(extensionRegistry));
            return this;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (IOException e) {
            // Reading a byte array does no real I/O, so any IOException is wrapped as unchecked.
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
    }
}
