package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the measurement library's obfuscated parcel helper as its binder proxies write an
 * optional parcelable: 1 and its fields when present, 0 when null.
 */
public final class MeasurementParcelCodec {
    private MeasurementParcelCodec() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
}
