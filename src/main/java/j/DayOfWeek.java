/*
 * The seven ISO days of the week, Monday to Sunday, numbered 1 to 7 by k as ordinal plus one. n
 * maps a number back to a constant through a cached values array and rejects anything outside 1 to
 * 7. The accessor methods support ChronoField.DAY_OF_WEEK and no other ChronoField. Other field
 * types answer for themselves through isSupportedBy or getFrom, or the TemporalAccessor defaults
 * handle them. adjustInto sets DAY_OF_WEEK on another temporal, so a constant can be passed to
 * with() as an adjuster.
 */
package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;
import j$.time.temporal.s;
import j$.time.temporal.x;

public enum DayOfWeek implements TemporalAccessor, TemporalAdjuster {

  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY,
  SUNDAY;

  /**
   * Cached once, because values() returns a new array copy on each call; n indexes into it.
   */
  private static final DayOfWeek[] a_5 = values();

  @Override
  public boolean isSupported(TemporalField field) {
    boolean supported;
    boolean isChronoField = field instanceof ChronoField;
    if (!isChronoField) {
      DayOfWeek dayOfWeek2 = this;
      // A field that is not a ChronoField decides for itself through isSupportedBy; null yields
      // false instead of throwing.
      if (field == null || !field.isSupportedBy(dayOfWeek2)) {
        supported = false;
      } else {
        supported = true;
      }
    } else {
      if (field != ChronoField.DAY_OF_WEEK) {
        supported = false;
      } else {
        supported = true;
      }
    }
    return supported;
  }

  @Override
  public Temporal adjustInto(Temporal temporal) {
    ChronoField dayOfWeekField = ChronoField.DAY_OF_WEEK;
    int value = k();
    // FRIDAY gives 5, so this returns temporal.with(DAY_OF_WEEK, 5).
    return temporal.with((TemporalField)dayOfWeekField, (long)value);
  }

  @Override
  public Object query(TemporalQuery query) {
    int ignored = x.a;
    // Only the query held in s.a gets the answer ChronoUnit.DAYS; any other query goes to the
    // interface default.
    if (query != s.a) {
      return TemporalAccessor.super.query(query);
    }
    return ChronoUnit.DAYS;
  }

  @Override
  public ValueRange range(TemporalField field) {
    if (field != ChronoField.DAY_OF_WEEK) {
      return TemporalAccessor.super.range(field);
    }
    // For DAY_OF_WEEK the field's own range applies; any other field goes to the interface
    // default.
    ValueRange range = field.range();
    return range;
  }

  @Override
  public int get(TemporalField field) {
    int value;
    if (field == ChronoField.DAY_OF_WEEK) {
      value = k();
    } else {
      value = TemporalAccessor.super.get(field);
    }
    return value;
  }

  @Override
  public long getLong(TemporalField field) {
    if (field == ChronoField.DAY_OF_WEEK) {
      return (long)k();
    }
    // Every other ChronoField throws here, whereas fields of another type compute the value
    // themselves through getFrom.
    if (field instanceof ChronoField) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder = stringBuilder.append("Unsupported field: ");
      stringBuilder = stringBuilder.append(field);
      String string = stringBuilder.toString();
      UnsupportedTemporalTypeException unsupportedTemporalTypeException = new UnsupportedTemporalTypeException(string);
      throw unsupportedTemporalTypeException;
    }
    return field.getFrom(this);
  }

  public static DayOfWeek n(int value) {
    // n(3) returns a_5[2], WEDNESDAY; n(0) and n(8) both skip the lookup and reach the exception
    // below.
    if (value >= 1) {
      if (value > 7) {
      } else {
        DayOfWeek[] arr = a_5;
        return arr[value - 1];
      }
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder = stringBuilder.append("Invalid value for DayOfWeek: ");
    stringBuilder = stringBuilder.append(value);
    String string = stringBuilder.toString();
    DateTimeException dateTimeException = new DateTimeException(string);
    throw dateTimeException;
  }

  // ISO day number, 1 (Monday) to 7 (Sunday).
  public int k() {
    return ordinal() + 1;
  }
}
