/*
 * Plain mutable holder for event fields; the constructor ignores its capacity argument.
 */
package unnamed;

public final class EventFields {

    public String transport;

   public EventFields(int capacity) {
    }

    public Object metadata;
    public Long eventTimeMs;
    public Object extras;
    public Long uptimeMs;
    public Integer priority;
    public Object payload;
}
