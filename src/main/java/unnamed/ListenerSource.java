/*
 * Declares a named source that Listener2 instances can be added to.
 */
package unnamed;

public interface ListenerSource {
    void addListener(Listener2 listener);

    String getName();
}
