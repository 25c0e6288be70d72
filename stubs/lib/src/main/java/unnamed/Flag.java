package unnamed;

/**
 * Stands for the measurement library's obfuscated phenotype flag base: a named flag made by a
 * ParamBuilder with a default value. With no phenotype provider to read overrides from, a flag
 * yields its default.
 */
public abstract class Flag {
    /** Counts the invalidations of cached flag values; a provider change bumps it. */
    public static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();

    public final ParamBuilder factory;
    public final String name;
    public final Object defaultValue;

    public Flag(ParamBuilder factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    /**
     * Turns the stored text of an override into the flag's type.
     */
    public abstract Object parseValue(Object obj);

    public Object getValue() {
        return defaultValue;
    }
}
