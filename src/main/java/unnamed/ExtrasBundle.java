/*
 * Parcelable wrapper around a Bundle, offering typed getters and iteration through BundleIterator.
 * Writing to a parcel sends a copy of the bundle as field 2 of a safe-parcel object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class ExtrasBundle extends AbstractSafeParcelable implements Iterable {
    public final Bundle bundle;
    public static final Parcelable.Creator<ExtrasBundle> CREATOR = new ExtrasBundleCreator();

    public ExtrasBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Bundle's copy constructor copies the key mapping but not the objects it holds, so mutable
     * values stay shared with this.bundle.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    /**
     * Reads the "value" key; a missing key or wrong type gives a boxed 0.0, never null.
     */
    public final Double getDoubleValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    /**
     * Same key as getDoubleValue; a missing key gives a boxed 0L.
     */
    public final Long getLongValue() {
        return Long.valueOf(this.bundle.getLong("value"));
    }

    public final Object getValue(String str) {
        return this.bundle.get(str);
    }

    public final String getStringValue(String str) {
        return this.bundle.getString(str);
    }

    @Override
    public Iterator iterator() {
        return new BundleIterator(this);
    }

    @Override
    public String toString() {
        return this.bundle.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Reuses i to hold the header position from beginObjectHeader, which finishObjectHeader
        // needs to write the size; the incoming flags aren't used after this.
        i = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
