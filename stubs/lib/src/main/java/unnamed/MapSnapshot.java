package unnamed;

/** Stands for the unidentified snapshot that StringMap copies: the entries it was taken of. */
public class MapSnapshot {
    public final java.util.Map entries;

    public MapSnapshot(java.util.Map entries) {
        this.entries = entries;
    }
}
