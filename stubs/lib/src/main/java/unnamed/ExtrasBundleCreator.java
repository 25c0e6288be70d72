package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stands for ExtrasBundle's case of Play services' merged parcelable creator: reads back the bundle
 * that ExtrasBundle.writeToParcel writes as field 2, skipping unknown ids.
 */
public final class ExtrasBundleCreator implements Parcelable.Creator<ExtrasBundle> {
    @Override
    public ExtrasBundle createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ExtrasBundle(bundle);
    }

    @Override
    public ExtrasBundle[] newArray(int size) {
        return new ExtrasBundle[size];
    }
}
