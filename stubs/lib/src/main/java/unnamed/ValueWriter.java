package unnamed;

/**
 * Stands for retrofit2's package-private ParameterHandler as IterableValueWriter extends it: writes one
 * argument of a service method into the request being built.
 */
public abstract class ValueWriter {
    public abstract void writeValue(ValueOutput writer, Object value);
}
