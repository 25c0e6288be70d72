/*
 * Read-write access to a Value together with a read-only timestamp.
 */
package unnamed;

/**
 * A timestamped value
 */
public interface TimestampedValue{
    public Value getValue();
    public void setValue(Value value);
    public long getTimestamp();
}
