/*
 * Holds a start time in ms, a count and a TimeWindow, with no behaviour.
 */
package unnamed;

public final class CounterState {

    public long startMs;
    public int count;
    public TimeWindow window;
}
