package unnamed;

/** Stands for the unidentified value type that TimestampedValue gets and sets; its callers name no member of it. */
public interface Value {
}
