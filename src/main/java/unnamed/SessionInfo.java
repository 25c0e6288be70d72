/*
 * Immutable record of a session's name and its start and end times.
 */
package unnamed;

public final class SessionInfo {
    public final long endTime;
    public final String name;
    public final long startTime;

    public SessionInfo(String name, String extra, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
