package unnamed;

public final class LockedQueue extends LinkedListHead {
    public Object locked;

    public LockedQueue(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        // Renders as LockedQueue[value], and a null locked value prints as LockedQueue[null].
        StringBuilder acquisitionEventLabelOrDefault = StringBuilders.newStringBuilder("LockedQueue[");
        acquisitionEventLabelOrDefault.append(this.locked);
        acquisitionEventLabelOrDefault.append(']');
        return acquisitionEventLabelOrDefault.toString();
    }
}
