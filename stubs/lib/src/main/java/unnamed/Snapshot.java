package unnamed;

/** Stands for the unidentified snapshot that SnapshotSource hands out; its callers name no member of it. */
public interface Snapshot {
}
