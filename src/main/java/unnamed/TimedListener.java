/*
 * Recycler that can also be given a long timestamp through setTimestamp.
 */
package unnamed;

public interface TimedListener extends Recycler {
    void setTimestamp(long timestamp);
}
