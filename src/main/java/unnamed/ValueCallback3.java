/*
 * A callback with one method that takes a single Object.
 */
package unnamed;

public interface ValueCallback3 {
    void accept3(Object obj);
}
