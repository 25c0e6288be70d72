/*
 * Single-method contract for switching an object on or off.
 */
package unnamed;

public interface Enableable {
    void setEnabled(boolean isEnabled);
}
