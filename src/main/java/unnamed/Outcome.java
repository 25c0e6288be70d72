package unnamed;

/**
 * What a repository call gives back: {@link Success} with the value, or {@link Failure} with the
 * Throwable behind the failure. Sealed, so a Kotlin when over the two needs no else branch.
 */
public abstract sealed class Outcome<T> permits Success, Failure {
    protected Outcome(Object marker) {
    }
}
