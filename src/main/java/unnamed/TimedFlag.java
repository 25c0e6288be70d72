/*
 * Mutable on/off flag with a millisecond timestamp; it starts off.
 */
package unnamed;

public class TimedFlag {
    public boolean enabled = false;
    public long timestampMs;
}
