/*
 * Immutable length of time stored as whole seconds in a and a nanosecond part in b; the factories
 * keep b within 0 to 999,999,999 and let a carry the sign. Every factory ends in i, which hands
 * back the shared zero instance c for a zero duration, and toString relies on that identity. q and
 * k bring an out-of-range or negative nanosecond count into that form using floor arithmetic.
 * toMillis, compareTo, equals and hashCode all work from the a and b pair, and toString renders it
 * in ISO-8601 form such as PT1H2M5.25S.
 */
package j$.time;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements Comparable, Serializable {

  public static final Duration c;
  private final long a;
  private final int b;

  private Duration(long seconds, int nanos) {
    super();
    this.a = seconds;
    this.b = nanos;
  }

  public static Duration n(long seconds) {
    return Duration.i(seconds, 0);
  }

  public static Duration ofMinutes(long minutes) {
    // multiplyExact throws ArithmeticException on overflow; 2 minutes gives 120 seconds.
    long seconds = Math.multiplyExact(minutes, 60L);
    return Duration.i(seconds, 0);
  }

  private static Duration i(long seconds, int nanoOfSecond) {
    // The OR is zero only when both parts are zero, so every zero duration becomes the shared
    // instance c.
    long bits = seconds | (long)nanoOfSecond;
    return bits == 0L ? Duration.c : new Duration(seconds, nanoOfSecond);
  }

  public long toMillis() {
    long millis = Math.multiplyExact(a, 1000L);
    long nanoMillis = (long)b;
    // Integer division drops sub-millisecond nanos: 1 s plus 1,500,000 ns gives 1000 + 1 = 1001
    // ms.
    nanoMillis /= 1000000;
    millis = Math.addExact(millis, nanoMillis);
    return millis;
  }

  @Override
  public boolean equals(Object o) {
    boolean z;
    if (this == o) {
      z = true;
    } else {
      if (o instanceof Duration) {
        Duration duration = (Duration)o;
        if (a == duration.a) {
          if (b == duration.b) {
            z = true;
          } else {
            z = false;
          }
        } else {
          z = false;
        }
      } else {
        z = false;
      }
    }
    return z;
  }

  @Override
  public int hashCode() {
    // Folds the high and low 32 bits of the seconds into one int.
    int secondsHash = (int)(a ^ a >>> 32);
    int multiplier = 51;
    return b * multiplier + secondsHash;
  }

  @Override
  public String toString() {
    // An identity check is enough because i always returns c for zero.
    if (this == c) {
      return "PT0S";
    }
    long totalSeconds = a;
    long hours = totalSeconds / 3600L;
    // Java's % keeps the sign, so negative durations give negative parts; 3725 s gives 1 hour, 2
    // minutes and 5 seconds, printed as PT1H2M5S.
    int minutes = (int)(totalSeconds % 3600L / 60L);
    int secs = (int)(totalSeconds % 60L);
    StringBuilder buf = new StringBuilder(24);
    buf.append("PT");
    if (hours != 0L) {
      buf.append(hours);
      buf.append('H');
    }
    if (minutes != 0) {
      buf.append(minutes);
      buf.append('M');
    }
    // A whole number of hours or minutes omits the seconds, e.g. 3600 s gives PT1H; the length
    // test keeps at least one unit after "PT".
    if (secs == 0 && b == 0 && buf.length() > 2) {
      return buf.toString();
    }
    // Negative seconds with positive nanos stand for a value one second closer to zero: a=-1,
    // b=500,000,000 is -0.5 s, printed with "-0"; a=-3 with the same nanos prints -2.
    if (secs < 0 && b > 0) {
      if (secs == -1) {
        buf.append("-0");
      } else {
        buf.append(secs + 1);
      }
    } else {
      buf.append(secs);
    }
    if (b > 0) {
      int pos = buf.length();
      // Write the fraction with a leading digit, strip trailing zeros, then replace that digit with '.'.
      if (secs < 0) {
        // For -0.5 s this appends 1,500,000,000, which is stripped to "15" and becomes ".5"; for
        // +0.25 s, 1,250,000,000 becomes ".25".
        buf.append(2000000000L - b);
      } else {
        buf.append(b + 1000000000L);
      }
      while (buf.charAt(buf.length() - 1) == '0') {
        buf.setLength(buf.length() - 1);
      }
      buf.setCharAt(pos, '.');
    }
    buf.append('S');
    return buf.toString();
  }

  @Override
  public int compareTo(Object object) {
    Duration duration = (Duration)object;
    int i = Long.compare(a, duration.a);
    // Seconds decide first; equal seconds compare by the nanosecond difference, which stays small
    // because both parts lie below one billion.
    return i == 0 ? b - duration.b : i;
  }

  public static Duration q(long startSeconds, long nanoAdjustment) {
    // Floor division keeps the nanos non-negative: q(5, -1) gives 4 seconds and 999,999,999 nanos.
    long l = Math.floorDiv(nanoAdjustment, 1000000000L);
    long addExact = Math.addExact(startSeconds, l);
    long nanoOfSecond = (long)Math.floorMod(nanoAdjustment, 1000000000L);
    return Duration.i(addExact, (int)nanoOfSecond);
  }

  public long j() {
    return a;
  }

  public static Duration k(long nanos) {
    long nanosPerSecond = 1000000000L;
    long seconds = nanos / nanosPerSecond;
    long remainder = nanos % nanosPerSecond;
    int nanoOfSecond = (int)remainder;
    // Truncating division leaves a negative remainder for negative input: k(-1) gives -1 second
    // and 999,999,999 nanos.
    if (nanoOfSecond < 0) {
      long adjusted = (long)nanoOfSecond + nanosPerSecond;
      nanoOfSecond = (int)adjusted;
      seconds -= 1L;
    }
    return Duration.i(seconds, nanoOfSecond);
  }

  static {
    Duration duration = new Duration(0L, 0);
    c = duration;
    BigInteger.valueOf(1000000000L);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder = stringBuilder.append("([-+]?)P");
    stringBuilder = stringBuilder.append("(?:([-+]?[0-9]+)D)?");
    stringBuilder = stringBuilder.append("(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?");
    String string = stringBuilder.toString();
    int i = 2;
    // Flag value 2 is Pattern.CASE_INSENSITIVE, so the P, T, D, H, M and S letters match in either
    // case.
    Pattern.compile(string, i);
  }
}
