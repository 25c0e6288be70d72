package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class UriPair extends ParcelableBase {
    public final List items;
    public final Uri firstUri;
    public final Uri secondUri;
    public final static Parcelable.Creator<UriPair> CREATOR = new ParcelCreator(7);

    public UriPair(Uri firstUri, Uri secondUri, List items){
        this.firstUri = firstUri;
        this.secondUri = secondUri;
        // items is never null: a null argument becomes an empty list.
        this.items = items != null ? items : new ArrayList();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Every field write must fall between begin and finish, which completes the header from
        // the recorded position.
        int objectHeaderPos = ParcelWriter.beginObjectHeader(out, 20293);
        // Fields are written under ids 1 to 3. Changing an id changes the parcel layout.
        ParcelWriter.writeParcelable(out, 1, firstUri, flags, false);
        ParcelWriter.writeParcelable(out, 2, secondUri, flags, false);
        ParcelWriter.writeList(out, 3, items, false);
        ParcelWriter.finishObjectHeader(out, objectHeaderPos);
    }
}
