/*
 * Parcelable creator whose type field, fixed at construction, selects one of seven classes: kinds
 * 0 to 5 map to specific classes, and any other value falls to Vs. newArray and createFromParcel
 * branch on the same value, so a creator builds arrays of the same class it reads. Kinds 0 to 3
 * pass the parcel or a binder to the class's own constructor, while kinds 4 and 5 and the default
 * read tagged fields in a loop.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class ParcelCreator3 implements Parcelable.Creator {

    public final int type;

    public ParcelCreator3(int type) {
        this.type = type;
    }

    @Override
    public Object[] newArray(int size) {
        int kind = this.type;
        // Every case must name the same class as the matching case in createFromParcel, or arrays
        // and items would disagree.
        switch (kind) {
            case 0:
                return new bV[size];
            case 1:
                return new Preference.b[size];
            case 2:
                return new Tp0[size];
            case 3:
                return new tt0[size];
            case 4:
                return new Nj[size];
            case 5:
                return new LatLngBounds[size];
            default:
                return new Vs[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Declared before the switch but written only by kind 5.
        LatLng northeast = null;
        int kind = this.type;
        switch (kind) {
            case 0:
                jP.j(parcel, "inParcel");
                return new bV(parcel);
            case 1:
                return new Preference.b(parcel);
            case 2:
                return new Tp0(parcel);
            case 3:
                // Only a binder is read here, and the tt0 is built from that binder alone.
                IBinder binder = parcel.readStrongBinder();
                return new tt0(binder);
            case 4:
                ra0 flagsParcelable = null;
                int[] firstIntArray = null;
                int[] secondIntArray = null;
                // Fields absent from the parcel keep these defaults: null references, false flags
                // and zero numbers.
                int configEnd = ib0.r(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int intValue = 0;
                // Each field begins with an int header, and the (char) cast keeps its low 16 bits
                // as the field id. The loop runs while the read position is below the end value
                // taken from ib0.r.
                while (parcel.dataPosition() < configEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flagsParcelable = (ra0) ib0.c(parcel, header, ra0.CREATOR);
                            break;
                        case 2:
                            firstFlag = ib0.i(parcel, header);
                            break;
                        case 3:
                            secondFlag = ib0.i(parcel, header);
                            break;
                        case 4:
                            firstIntArray = ib0.b(parcel, header);
                            break;
                        case 5:
                            intValue = ib0.n(parcel, header);
                            break;
                        case 6:
                            secondIntArray = ib0.b(parcel, header);
                            break;
                        // Ids not listed are handed to ib0.q rather than stored.
                        default:
                            ib0.q(parcel, header);
                            break;
                    }
                }
                ib0.h(parcel, configEnd);
                return new Nj(flagsParcelable, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray);
            case 5:
                // Only ids 2 and 3 are read, as southwest and northeast; a parcel carrying only id
                // 3 passes null as southwest to the constructor.
                int boundsEnd = ib0.r(parcel);
                LatLng southwest = null;
                while (parcel.dataPosition() < boundsEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            southwest = (LatLng) ib0.c(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            northeast = (LatLng) ib0.c(parcel, header, LatLng.CREATOR);
                            break;
                        default:
                            ib0.q(parcel, header);
                            break;
                    }
                }
                ib0.h(parcel, boundsEnd);
                return new LatLngBounds(southwest, northeast);
            default:
                Uri uri = null;
                String firstString = null;
                Bundle bundle = null;
                String secondString = null;
                // Same tagged loop for Vs: ids 1 and 2 are strings, 3 is an int, 4 a long, 5 a
                // Bundle and 6 a Uri, and all are passed to the constructor in id order.
                int dataEnd = ib0.r(parcel);
                long longValue = 0;
                int number = 0;
                while (parcel.dataPosition() < dataEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstString = ib0.d(parcel, header);
                            break;
                        case 2:
                            secondString = ib0.d(parcel, header);
                            break;
                        case 3:
                            number = ib0.n(parcel, header);
                            break;
                        case 4:
                            longValue = ib0.o(parcel, header);
                            break;
                        case 5:
                            bundle = ib0.a(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ib0.c(parcel, header, Uri.CREATOR);
                            break;
                        default:
                            ib0.q(parcel, header);
                            break;
                    }
                }
                ib0.h(parcel, dataEnd);
                return new Vs(firstString, secondString, number, longValue, bundle, uri);
        }
    }
}
