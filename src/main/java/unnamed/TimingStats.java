package unnamed;

/**
 * Mutable accumulator of minimum, maximum, sum, first and last long values.
 */
public final class TimingStats {
  public long min;
  public long max;
  public long sum;
  public long first;
  public long last;
}
