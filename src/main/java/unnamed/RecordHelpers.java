package unnamed;

public abstract class RecordHelpers {
    /**
     * The timestamp is written to target before its name is set.
     */
    public static void writeEntry(long timestamp, ValueWriter writer, NamedTarget target, String key) {
        writer.write(target, timestamp);
        target.setName(key);
    }
}
