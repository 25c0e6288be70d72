/*
 * Contract for a named sink that logs timestamped events and flushes.
 */
package unnamed;

public interface EventSink {

    void log(long timestamp, String event);

    void flush();

    String getName();

}
