package unnamed;

public interface SnapshotSource {
    Snapshot getSnapshot();

    boolean isReady();
}
