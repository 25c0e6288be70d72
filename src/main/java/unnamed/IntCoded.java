package unnamed;

/**
 * An enum stored in the database as a fixed int code. Some constants name the code getCode(),
 * others getValue(); each one answers to both.
 */
public interface IntCoded {
    default int getCode() {
        return getValue();
    }

    default int getValue() {
        return getCode();
    }
}
