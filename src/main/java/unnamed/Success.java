package unnamed;

/**
 * Outcome that carries the value the call produced.
 */
public final class Success<T> extends Outcome<T> {
    public final T value;

    public Success(final T value) {
        super(null);
        this.value = value;
    }
}
