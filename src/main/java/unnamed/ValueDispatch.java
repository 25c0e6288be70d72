package unnamed;

public abstract class ValueDispatch {
    /**
     * Writes the value through the adapter first, then names the target with path.
     */
    public static void applyAndNotify(double value, JsonAdapter adapter, NamedTarget target, String path) {
        adapter.write(target, value);
        target.setName(path);
    }
}
