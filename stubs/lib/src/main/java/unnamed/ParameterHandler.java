package unnamed;

/**
 * Stands for retrofit2's package-private ParameterHandler as ClassBoundWriter extends it: writes one
 * argument of a service method into the request being built.
 */
public abstract class ParameterHandler {
    public abstract void write(RequestBuilder writer, Object value);
}
