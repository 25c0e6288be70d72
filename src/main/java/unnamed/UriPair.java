/*
 * Parcelable pair of URIs plus a list, written in the SafeParcel format under field ids 1, 2 and
 * 3; parcels are read back through CREATOR.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class UriPair extends AbstractSafeParcelable {
    public final List items;
    public final Uri firstUri;
    public final Uri secondUri;
    public final static Parcelable.Creator<UriPair> CREATOR = new UriPairCreator();

    public UriPair(Uri firstUri, Uri secondUri, List items){
        this.firstUri = firstUri;
        this.secondUri = secondUri;
        // A null list is replaced by an empty one, so items is never null.
        this.items = items != null ? items : new ArrayList();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int objectHeaderPos = SafeParcelWriter.beginObjectHeader(out);
        // The false argument means a null Uri is omitted rather than written as a null entry.
        SafeParcelWriter.writeParcelable(out, 1, firstUri, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, secondUri, flags, false);
        SafeParcelWriter.writeList(out, 3, items, false);
        SafeParcelWriter.finishObjectHeader(out, objectHeaderPos);
    }
}
