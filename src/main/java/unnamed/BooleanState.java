/*
 * Immutable state node whose readiness is just the active flag given at construction, and which
 * never carries a snapshot.
 */
package unnamed;

public final class BooleanState implements StateNode {
    public final boolean active;

    public BooleanState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isReady() {
        return this.active;
    }

    @Override
    public Snapshot getSnapshot() {
        return null;
    }

    @Override
    public String toString() {
        // Prints Empty{Active} or Empty{New}.
        return new StringBuilder("Empty{").append(this.active ? "Active" : "New").append('}').toString();
    }
}
