package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for UriPair's case of Play services' merged parcelable creator: reads back the two URIs
 * (ids 1 and 2) and the list (id 3) that UriPair.writeToParcel writes, skipping unknown ids.
 */
public final class UriPairCreator implements Parcelable.Creator<UriPair> {
    @Override
    public UriPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Uri firstUri = null;
        Uri secondUri = null;
        List items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    secondUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    items = new ArrayList();
                    SafeParcelReader.readList(parcel, header, items, UriPair.class.getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UriPair(firstUri, secondUri, items);
    }

    @Override
    public UriPair[] newArray(int size) {
        return new UriPair[size];
    }
}
