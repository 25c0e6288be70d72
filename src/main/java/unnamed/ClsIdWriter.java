package unnamed;

public final class ClsIdWriter implements MarkerSource {
    public static final ClsIdWriter instance = new ClsIdWriter();

    static {
        FieldDescriptor.create("clsId");
    }

    // Validates its arguments and then always fails.
    @Override
    public void accept(Object value, Object target) {
        ArgumentChecks.checkNotNull(value);
        // A target that is not a ClsIdPayload fails here with ClassCastException.
        ClsIdPayload payload = (ClsIdPayload) target;
        throw null;
    }
}
