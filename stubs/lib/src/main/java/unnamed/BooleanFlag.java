package unnamed;

/**
 * Stands for the measurement library's obfuscated boolean phenotype flag (made by
 * ParamBuilder.booleanParam).
 */
public final class BooleanFlag extends Flag {
    public BooleanFlag(ParamBuilder factory, String name, Boolean defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public Object parseValue(Object obj) {
        return Boolean.valueOf((String) obj);
    }
}
