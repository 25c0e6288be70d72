/*
 * A parcelable record with eleven fields declared here. It can be built from values, copied from
 * another record, and written to a parcel; reading back goes through CREATOR. writeToParcel
 * brackets the fields with a header. It writes strings and parcelables as numbered entries 2, 3,
 * 4, 7, 8, 10 and 12, and the longs and boolean in between, all in the constructor's parameter
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(6);

    /**
     * Only references are copied, so the copy shares the other record's icon and value objects.
     */
    public ParcelableRecord(ParcelableRecord other) {
        this.title = other.title;
        this.description = other.description;
        this.icon = other.icon;
        this.startTime = other.startTime;
        this.enabled = other.enabled;
        this.label = other.label;
        this.primaryValue = other.primaryValue;
        this.secondaryTime = other.secondaryTime;
        this.secondaryValue = other.secondaryValue;
        this.timestamp = other.timestamp;
        this.tertiaryValue = other.tertiaryValue;
    }

    public String label;

    public LabeledValue secondaryValue;

    /**
     * primaryValue, tertiaryValue and timestamp are final and fixed at construction; the other
     * fields can be reassigned.
     */
    public final LabeledValue primaryValue;

    public final LabeledValue tertiaryValue;

    public long secondaryTime;

    public IconRef icon;

    public final long timestamp;

    public long startTime;

    public String description;

    public String title;

    public boolean enabled;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must come between beginHeader and finishHeader, which is given the
        // position that beginHeader returned.
        int h = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.description, false);
        ParcelWriter.writeParcelable(parcel, 4, this.icon, i, false);
        long j = this.startTime;
        // Longs and the boolean are written by hand: a literal int, then the value, with the
        // boolean as 1 or 0. Each literal stays paired with the value after it.
        parcel.writeInt(524293);
        parcel.writeLong(j);
        boolean z = this.enabled;
        parcel.writeInt(262150);
        parcel.writeInt(z ? 1 : 0);
        ParcelWriter.writeString(parcel, 7, this.label, false);
        ParcelWriter.writeParcelable(parcel, 8, this.primaryValue, i, false);
        long j2 = this.secondaryTime;
        parcel.writeInt(524297);
        parcel.writeLong(j2);
        ParcelWriter.writeParcelable(parcel, 10, this.secondaryValue, i, false);
        long j3 = this.timestamp;
        parcel.writeInt(524299);
        parcel.writeLong(j3);
        ParcelWriter.writeParcelable(parcel, 12, this.tertiaryValue, i, false);
        ParcelWriter.finishHeader(parcel, h);
    }

    public ParcelableRecord(String title, String description, IconRef icon, long startTime, boolean enabled, String label, LabeledValue primaryValue, long secondaryTime, LabeledValue secondaryValue, long timestamp, LabeledValue tertiaryValue) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.startTime = startTime;
        this.enabled = enabled;
        this.label = label;
        this.primaryValue = primaryValue;
        this.secondaryTime = secondaryTime;
        this.secondaryValue = secondaryValue;
        this.timestamp = timestamp;
        this.tertiaryValue = tertiaryValue;
    }
}
