/*
 * Outcome that holds a thrown exception and passes null to its superclass.
 */
package unnamed;

public final class Failure<T> extends Outcome<T>
{
    public final Throwable exception;

    public Failure(final Throwable exception) {
        super(null);
        this.exception = exception;
    }
}
