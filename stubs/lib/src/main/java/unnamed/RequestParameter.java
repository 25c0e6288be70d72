package unnamed;

/**
 * Stands for retrofit2's package-private ParameterHandler as FieldWriter extends it: writes one
 * argument of a service method into the request being built.
 */
public abstract class RequestParameter {
    public abstract void writeValue(RequestWriter writer, Object value);
}
