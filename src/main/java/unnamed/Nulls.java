package unnamed;

public abstract class Nulls {
    /**
     * Shared sentinel instance. Callers must compare against it by identity.
     */
    public static final LockState NULL_VALUE = new LockState("NULL");
}
