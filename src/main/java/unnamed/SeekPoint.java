/*
 * Immutable seek target pairing a type code with a time and a position; the factories fix the
 * codes as -1 for previous, -2 for next and 0 for start position.
 */
package unnamed;

public final class SeekPoint {
    
    /**
     * START uses type -3, position -1 and time -9223372036854775807, which is Long.MIN_VALUE + 1
     * and the same time that ofStartPosition uses.
     */
    public static final SeekPoint START = new SeekPoint(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long timeUs;
    public final long positionUs;

    public SeekPoint(int type, long timeUs, long positionUs) {
        this.type = type;
        this.timeUs = timeUs;
        this.positionUs = positionUs;
    }

    public static SeekPoint ofPrevious(long timeUs, long positionUs) {
        return new SeekPoint(-1, timeUs, positionUs);
    }

    public static SeekPoint ofStartPosition(long positionUs) {
        return new SeekPoint(0, -9223372036854775807L, positionUs);
    }

    public static SeekPoint ofNext(long timeUs, long positionUs) {
        return new SeekPoint(-2, timeUs, positionUs);
    }
}
