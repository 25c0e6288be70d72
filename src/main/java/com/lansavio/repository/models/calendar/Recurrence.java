/*
 * Defines four Parcelable recurrence shapes: daily, weekly, monthly and yearly. Each carries a
 * repeat interval and a rule string that getRule returns. Each shape supplies equals, hashCode and
 * toString over all its fields. Each also has a writeToParcel paired with a static CREATOR whose
 * createFromParcel reads the fields back in exactly the order they were written. The weekly,
 * monthly and yearly shapes also implement RecurrenceDetails: they return their daysOfWeek list
 * and pass the day-pattern checks to RecurrenceDetailsDefaults. Optional fields in the monthly and
 * yearly shapes are marked in the parcel with a 0 or 1 flag, so null survives the round trip.
 */
package com.lansavio.repository.models.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.DayOfWeek;
import java.time.Month;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RecurrenceDetails;
import unnamed.RecurrenceDetailsDefaults;

/**
 * Common contract of every recurrence shape. Beyond Parcelable its only member is the rule string,
 * so code holding just a Recurrence can read the rule without knowing which shape it has.
 */
public interface Recurrence extends Parcelable {
    public String getRule();

    /**
     * Simplest shape, holding only an interval and a rule with no day selection, so it does not
     * implement RecurrenceDetails.
     */
    public final class Daily implements Recurrence {
        public final int interval;
        public final String rule;

        public Daily(int interval, String rule) {
            // rule must be non-null, and Intrinsics throws here at construction. A null string
            // read back from a parcel by CREATOR therefore fails here too.
            Intrinsics.checkNotNullParameter(rule, "rule");
            this.interval = interval;
            this.rule = rule;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Daily)) return false;
            Daily daily = (Daily) other;
            if (this.interval != daily.interval) return false;
            return Intrinsics.areEqual(this.rule, daily.rule);
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual 31 multiplier, and int overflow wraps silently.
            // For interval 2 the partial result is 62, then the rule's hash is added. This must
            // stay consistent with equals, which compares the same two fields.
            int result = Integer.hashCode(this.interval) * 31;
            return this.rule.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Daily(interval=" + this.interval + ", rule=" + this.rule + ")";
        }

        @Override
        public String getRule() {
            return this.rule;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes interval then rule, and createFromParcel reads them in the same order, so
            // changing one side alone corrupts the round trip.
            out.writeInt(this.interval);
            out.writeString(this.rule);
        }

        public static final Parcelable.Creator<Daily> CREATOR;
        static {
            CREATOR = new Parcelable.Creator<Daily>() {

                @Override
                public Daily createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so readInt takes the interval before
                    // readString takes the rule, matching the write order.
                    return new Daily(parcel.readInt(), parcel.readString());
                }

                @Override
                public Daily[] newArray(int size) {
                    return new Daily[size];
                }
            };
        }
    }

    /**
     * Weekly shape: an interval, a rule and the days of the week it falls on. daysOfWeek must be
     * non-null, because hashCode and writeToParcel call methods on it directly.
     */
    public final class Weekly implements Recurrence, RecurrenceDetails {
        public final int interval;
        public final String rule;
        /**
         * Raw list expected to hold DayOfWeek values; writeToParcel casts each element to
         * DayOfWeek, so any other element type makes it throw ClassCastException.
         */
        public final List daysOfWeek;

        public Weekly(int iterator, String rule, List daysOfWeek) {
            Intrinsics.checkNotNullParameter(rule, "rule");
            this.interval = iterator;
            this.rule = rule;
            // The list is stored as given rather than copied, so later changes made through the
            // caller's reference show up in this object.
            this.daysOfWeek = daysOfWeek;
        }

        @Override
        public String getRule() {
            return this.rule;
        }

        /**
         * Returns the stored list itself, which RecurrenceDetailsDefaults receives through this
         * object in the checks below.
         */
        @Override
        public List daysOfWeek() {
            return this.daysOfWeek;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Weekly)) return false;
            Weekly weekly = (Weekly) other;
            if (this.interval != weekly.interval) return false;
            if (!Intrinsics.areEqual(this.rule, weekly.rule)) return false;
            return Intrinsics.areEqual(this.daysOfWeek, weekly.daysOfWeek);
        }

        /**
         * Passes this object to the shared helper, so Weekly, Monthly and Yearly all use one
         * implementation of each day-pattern check.
         */
        @Override
        public boolean isEveryDayOfWeek() {
            return RecurrenceDetailsDefaults.isEveryDayOfWeek(this);
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.interval) * 31;
            // rule is folded in with Objects.hashCode, then the running value is multiplied by 31
            // again before the list hash is added. For interval 1 and a rule hash h, the result is
            // (h + 31) * 31 + daysOfWeek.hashCode().
            result = (java.util.Objects.hashCode(this.rule) + result) * 31;
            return this.daysOfWeek.hashCode() + result;
        }

        @Override
        public boolean isWeekdaysOnly() {
            return RecurrenceDetailsDefaults.isWeekdaysOnly(this);
        }

        @Override
        public boolean isWeekendsOnly() {
            return RecurrenceDetailsDefaults.isWeekendsOnly(this);
        }

        @Override
        public String toString() {
            return "Weekly(interval=" + this.interval + ", rule=" + this.rule + ", daysOfWeek=" + this.daysOfWeek + ")";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.interval);
            out.writeString(this.rule);
            // writes the list size, then each day by name
            out.writeInt(this.daysOfWeek.size()); Iterator iterator = this.daysOfWeek.iterator();
            // Days travel as enum names, not ordinals, and the reader maps each name back with
            // DayOfWeek.valueOf.
            while (iterator.hasNext()) {
                out.writeString(((DayOfWeek) iterator.next()).name());
            }
        }

        public static final Parcelable.Creator<Weekly> CREATOR;
        static {
            CREATOR = new Parcelable.Creator<Weekly>() {

                @Override
                public Weekly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    int interval = parcel.readInt();
                    String rule = parcel.readString();
                    // The count written before the names drives the loop: a list [MONDAY, FRIDAY]
                    // arrives as 2, "MONDAY", "FRIDAY". It is rebuilt into a fresh ArrayList, so
                    // the restored object never shares the sender's list.
                    int len = parcel.readInt();
                    ArrayList list = new ArrayList(len);
                    for (int i = 0; i != len; ++i) {
                        // valueOf throws IllegalArgumentException on a name that is not a
                        // DayOfWeek constant, and NullPointerException on a null string, so a
                        // misaligned parcel fails here rather than yielding a wrong day.
                        list.add(DayOfWeek.valueOf(parcel.readString()));
                    }
                    return new Weekly(interval, rule, list);
                }

                @Override
                public Weekly[] newArray(int size) {
                    return new Weekly[size];
                }
            };
        }
    }

    /**
     * Monthly shape: days of the week, an optional position for them and optional days of the
     * month. Unlike Weekly's list, all three may be null, and equals, hashCode and the parcel
     * format each handle that.
     */
    public final class Monthly implements Recurrence, RecurrenceDetails {
        public final int interval;
        public final String rule;
        public final List daysOfWeek;
        /**
         * Nullable Integer, so absence stays distinct from every int value, including 0, in
         * equals, hashCode and the parcel.
         */
        public final Integer daysOfWeekPosition;
        /**
         * Raw list of numbers; writeToParcel reads each element through Number.intValue, so the
         * parcel always carries plain ints.
         */
        public final List daysOfMonth;

        public Monthly(
                int interval,
                String rule,
                List daysOfWeek,
                Integer daysOfWeekPosition,
                List daysOfMonth
        ) {
            Intrinsics.checkNotNullParameter(rule, "rule");
            this.interval = interval;
            this.rule = rule;
            this.daysOfWeek = daysOfWeek;
            this.daysOfWeekPosition = daysOfWeekPosition;
            this.daysOfMonth = daysOfMonth;
        }

        @Override
        public String getRule() {
            return this.rule;
        }

        @Override
        public List daysOfWeek() {
            return this.daysOfWeek;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Monthly)) return false;
            Monthly monthly = (Monthly) other;
            if (this.interval != monthly.interval) return false;
            if (!Intrinsics.areEqual(this.rule, monthly.rule)) return false;
            if (!Intrinsics.areEqual(this.daysOfWeek, monthly.daysOfWeek)) return false;
            if (!Intrinsics.areEqual(this.daysOfWeekPosition, monthly.daysOfWeekPosition)) return false;
            return Intrinsics.areEqual(this.daysOfMonth, monthly.daysOfMonth);
        }

        @Override
        public boolean isEveryDayOfWeek() {
            return RecurrenceDetailsDefaults.isEveryDayOfWeek(this);
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.interval) * 31;
            result = (java.util.Objects.hashCode(this.rule) + result) * 31;
            // Null lists and a null position add 0. Two instances with the same nulls therefore
            // hash alike, matching equals, where Intrinsics.areEqual treats two nulls as equal.
            result = (result + (this.daysOfWeek == null ? 0 : this.daysOfWeek.hashCode())) * 31;
            result = (result + (this.daysOfWeekPosition == null ? 0 : this.daysOfWeekPosition.hashCode())) * 31;
            return result + (this.daysOfMonth != null ? this.daysOfMonth.hashCode() : 0);
        }

        @Override
        public boolean isWeekdaysOnly() {
            return RecurrenceDetailsDefaults.isWeekdaysOnly(this);
        }

        @Override
        public boolean isWeekendsOnly() {
            return RecurrenceDetailsDefaults.isWeekendsOnly(this);
        }

        @Override
        public String toString() {
            return "Monthly(interval=" + this.interval + ", rule=" + this.rule + ", daysOfWeek=" + this.daysOfWeek
                    + ", daysOfWeekPosition=" + this.daysOfWeekPosition + ", daysOfMonth=" + this.daysOfMonth + ")";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.interval);
            out.writeString(this.rule);
            // Each nullable field is written as a presence flag: 0 alone for null, or 1 followed
            // by the data. For daysOfWeek [TUESDAY] the parcel gets 1, 1, "TUESDAY", while null
            // gives only 0.
            List list = this.daysOfWeek;
            Iterator iterator;
            if (list == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(list.size());

                iterator = list.iterator();
                while (iterator.hasNext()) {
                    out.writeString(((DayOfWeek) iterator.next()).name());
                }
            }

            // The position follows the same pattern, so a position of 0 is written as 1, 0 and is
            // never confused with absence.
            Integer daysOfWeekPosition = this.daysOfWeekPosition;
            if (daysOfWeekPosition == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(daysOfWeekPosition);
            }

            // The list variable is reused for daysOfMonth, which must come after the position
            // because the reader expects that order.
            list = this.daysOfMonth;
            if (list == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(list.size());
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    out.writeInt(((Number) iterator.next()).intValue());
                }
            }
        }

        public static final Parcelable.Creator<Monthly> CREATOR;
        static {
            CREATOR = new Parcelable.Creator<Monthly>() {

                @Override
                public Monthly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    int interval = parcel.readInt();
                    String rule = parcel.readString();
                    // size holds the presence flag for daysOfWeek. Only a nonzero flag is followed
                    // by the count and the names, so a 0 leaves daysOfWeek null.
                    int size = parcel.readInt();
                    List dow = null;
                    if (size != 0) {
                        int len = parcel.readInt();
                        ArrayList arrayList = new ArrayList(len);
                        for (int i = 0; i != len; ++i) {
                            DayOfWeek day = DayOfWeek.valueOf(parcel.readString());
                            arrayList.add(day);
                        }
                        dow = arrayList;
                    }
                    List daysOfWeek = dow;

                    // The flag is read first and the value only when the flag is nonzero. The
                    // conditional evaluates just the chosen branch, so an absent position consumes
                    // a single int.
                    Integer daysOfWeekPosition = parcel.readInt() == 0 ? null : parcel.readInt();

                    List dom = null;
                    // daysOfMonth is read last, mirroring writeToParcel; reading it before the
                    // position would misalign every later field.
                    if (parcel.readInt() != 0) {
                        int len = parcel.readInt();
                        ArrayList arrayList = new ArrayList(len);
                        for (int i = 0; i != len; ++i) {
                            Integer item = parcel.readInt();
                            arrayList.add(item);
                        }
                        dom = arrayList;
                    }
                    List daysOfMonth = dom;
                    return new Monthly(interval, rule, daysOfWeek, daysOfWeekPosition, daysOfMonth);
                }

                @Override
                public Monthly[] newArray(int size) {
                    return new Monthly[size];
                }
            };
        }
    }

    /**
     * Yearly shape: the same layout and parcel format as Monthly, except that the last optional
     * list holds Month values instead of day numbers.
     */
    public final class Yearly implements Recurrence, RecurrenceDetails {
        public final int interval;
        public final String rule;
        public final List daysOfWeek;
        public final Integer daysOfWeekPosition;
        /**
         * Raw list expected to hold Month values; writeToParcel casts each element to Month and
         * writes its name.
         */
        public final List months;

        public Yearly(int interval, String rule, List daysOfWeek, Integer daysOfWeekPosition, List months) {
            Intrinsics.checkNotNullParameter(rule, "rule");
            this.interval = interval;
            this.rule = rule;
            this.daysOfWeek = daysOfWeek;
            this.daysOfWeekPosition = daysOfWeekPosition;
            this.months = months;
        }

        @Override
        public String getRule() {
            return this.rule;
        }

        @Override
        public List daysOfWeek() {
            return this.daysOfWeek;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Yearly)) return false;
            Yearly yearly = (Yearly) other;
            if (this.interval != yearly.interval) return false;
            if (!Intrinsics.areEqual(this.rule, yearly.rule)) return false;
            if (!Intrinsics.areEqual(this.daysOfWeek, yearly.daysOfWeek)) return false;
            if (!Intrinsics.areEqual(this.daysOfWeekPosition, yearly.daysOfWeekPosition)) return false;
            return Intrinsics.areEqual(this.months, yearly.months);
        }

        @Override
        public boolean isEveryDayOfWeek() {
            return RecurrenceDetailsDefaults.isEveryDayOfWeek(this);
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.interval) * 31;
            result = (java.util.Objects.hashCode(this.rule) + result) * 31;
            result = (result + (this.daysOfWeek == null ? 0 : this.daysOfWeek.hashCode())) * 31;
            // As in Monthly, a null position or list adds 0, keeping hashCode in step with the
            // null-tolerant equals.
            result = (result + (this.daysOfWeekPosition == null ? 0 : this.daysOfWeekPosition.hashCode())) * 31;
            return result + (this.months != null ? this.months.hashCode() : 0);
        }

        @Override
        public boolean isWeekdaysOnly() {
            return RecurrenceDetailsDefaults.isWeekdaysOnly(this);
        }

        @Override
        public boolean isWeekendsOnly() {
            return RecurrenceDetailsDefaults.isWeekendsOnly(this);
        }

        @Override
        public String toString() {
            return "Yearly(interval=" + this.interval + ", rule=" + this.rule + ", daysOfWeek=" + this.daysOfWeek
                    + ", daysOfWeekPosition=" + this.daysOfWeekPosition + ", months=" + this.months + ")";
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.interval);
            out.writeString(this.rule);
            List list = this.daysOfWeek;
            Iterator iterator;
            if (list == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(list.size());

                iterator = list.iterator();
                while (iterator.hasNext()) {
                    out.writeString(((DayOfWeek)iterator.next()).name());
                }
            }

            // Same encoding as in Monthly: 0 alone for a null position, otherwise 1 followed by
            // the value.
            Integer position = this.daysOfWeekPosition;
            if (position == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(position);
            }

            // The months list is written as flag, count, then names. For [JANUARY, JULY] the
            // parcel gets 1, 2, "JANUARY", "JULY".
            list = this.months;
            if (list == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(list.size());
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    out.writeString(((Month)iterator.next()).name());
                }
            }
        }

        public static final Parcelable.Creator<Yearly> CREATOR;
        static {
            CREATOR = new Parcelable.Creator<Yearly>() {

                @Override
                public Yearly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    int interval = parcel.readInt();
                    String rule = parcel.readString();
                    int dowSize = parcel.readInt();
                    List daysOfWeek = null;
                    if (0 != dowSize) {
                        int len = parcel.readInt();
                        ArrayList arrayList = new ArrayList(len);
                        for (int i = 0; i != len; ++i) {
                            DayOfWeek item = DayOfWeek.valueOf(parcel.readString());
                            arrayList.add(item);
                        }
                        daysOfWeek = arrayList;
                    }

                    // Flag then optional value, as in Monthly; the next int read is the presence
                    // flag for months.
                    Integer daysOfWeekPosition = parcel.readInt() == 0 ? null : parcel.readInt();
                    int monthsSize = parcel.readInt();
                    List months = null;
                    if (0 != monthsSize) {
                        int len = parcel.readInt();
                        ArrayList arrayList = new ArrayList(len);
                        for (int i = 0; i != len; ++i) {
                            // Month.valueOf throws IllegalArgumentException on a name that is not
                            // a Month constant, so misaligned data fails here.
                            Month item = Month.valueOf(parcel.readString());
                            arrayList.add(item);
                        }
                        months = arrayList;
                    }
                    return new Yearly(interval, rule, daysOfWeek, daysOfWeekPosition, months);
                }

                @Override
                public Yearly[] newArray(int size) {
                    return new Yearly[size];
                }
            };
        }
    }
}
