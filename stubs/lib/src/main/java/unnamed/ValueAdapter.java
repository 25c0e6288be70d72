package unnamed;

/**
 * Stands for retrofit2's package-private ParameterHandler as NullableToStringAdapter extends it: writes
 * one argument of a service method into the request being built.
 */
public abstract class ValueAdapter {
    public abstract void write(Writer writer, Object value);
}
