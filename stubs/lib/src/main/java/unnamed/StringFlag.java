package unnamed;

/**
 * Stands for the measurement library's obfuscated string phenotype flag.
 */
public final class StringFlag extends Flag {
    public StringFlag(ParamBuilder factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public Object parseValue(Object obj) {
        return (String) obj;
    }
}
