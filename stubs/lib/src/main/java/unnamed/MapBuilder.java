package unnamed;

/** Stands for the unidentified helper StringMap copies a snapshot's entries with: a new mutable map holding the same entries. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static java.util.Map toMutableMap(java.util.Map entries) {
        return new java.util.LinkedHashMap(entries);
    }
}
