/*
 * CallEventListener subclass that declares nothing and keeps only inherited behaviour.
 */
package unnamed;

public final class NoOpCallEventListener extends CallEventListener {
}
