/*
 * Abstract source of the current instant and its zone, with a nested subclass that reads the
 * system millisecond clock. The static factories c and systemUTC build that subclass for the
 * default zone or for UTC. By default b gets epoch milliseconds through instant(); the subclass
 * overrides it to read System.currentTimeMillis directly. Two subclass clocks are equal when their
 * zones are equal.
 */
package j$.time;

import java.io.Serializable;

public abstract class Clock {

  public static Clock c() {
    Clock.a systemClock = new Clock.a(ZoneId.systemDefault());
    return systemClock;
  }

  public static Clock systemUTC() {
    ZoneOffset utc = ZoneOffset.UTC;
    Clock.a systemClock = new Clock.a(utc);
    return systemClock;
  }

  public long b() {
    Instant instant = instant();
    long millis = instant.toEpochMilli();
    return millis;
  }

  @Override
  public boolean equals(Object o) {
    // The base class keeps Object identity for equals and hashCode; the nested subclass replaces
    // both with zone-based versions.
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  protected Clock() {
    super();
  }

  public abstract ZoneId a();

  public abstract Instant instant();

  // Clock backed by System.currentTimeMillis() in a fixed zone.
  static final class a extends Clock implements Serializable {
    private final ZoneId a_5;

    a(ZoneId zone) {
      this.a_5 = zone;
    }

    @Override
    public Instant instant() {
      // Only millisecond precision is available, so the sub-millisecond part of each Instant is
      // zero.
      return Instant.ofEpochMilli(System.currentTimeMillis());
    }

    @Override
    public ZoneId a() {
      return a_5;
    }

    @Override
    public long b() {
      // Returns the same value as the base version without building an Instant.
      return System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Clock.a) {
        return a_5.equals(((Clock.a) o).a_5);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return a_5.hashCode() + 1;
    }

    @Override
    public String toString() {
      return j$.time.a.a("SystemClock[").append(a_5).append("]").toString();
    }
  }
}
