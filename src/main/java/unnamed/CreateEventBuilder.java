/*
 * Fluent builder over AmberSettings. Each setter first makes the message writable again if it was
 * already built, then writes one field.
 */
package unnamed;

public final class CreateEventBuilder extends MessageBuilder3 {
    public CreateEventBuilder() {
        super(AmberSettings.getDefaultInstance());
    }

    public final CreateEventBuilder setTimestampMillis(long timestampMillis) {
        // Once built, ensureMutable runs before any write, and clearing isBuilt lets later setters
        // skip that step.
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        // The timestamp is stored as the message's end time.
        AmberSettings.setEndTime((AmberSettings) message, timestampMillis);
        return this;
    }

    public final CreateEventBuilder setName(String name) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        // The name is stored as the message's label.
        AmberSettings.setLabel((AmberSettings) message, name);
        return this;
    }

    public final CreateEventBuilder setDurationMillis(long durationMillis) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        // The duration is stored as the message's start time.
        AmberSettings.setStartTime((AmberSettings) message, durationMillis);
        return this;
    }
}
