/*
 * Acts as one Parcelable.Creator for several types, with the int t fixed at construction choosing
 * which type createFromParcel builds and which array type newArray makes. Values 0 to 5 hand the
 * parcel to a type's own constructor. Values 6 to 9 read a tagged format:
 * ParcelReader.validateHeader yields the end position, each field starts with a header int whose
 * low 16 bits pick the field, unknown fields are skipped and ensureAtEnd is called at the end. Any
 * other t reads a single Long into a LongSelection. Both methods must map t the same way so that
 * arrays match the objects.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.TwoStatePreference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class ParcelCreator implements Parcelable.Creator<Object> {
    final public int t;

    /**
     * t is final, so a creator builds one type for its whole life; both switches read it on every
     * call.
     */
    public ParcelCreator(int t) {
        this.t = t;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {

        switch ( t ) {
            case 0:
                return new ParcelStateRecord( parcel );

            case 1:
                return new TwoStatePreference.SavedState(parcel);

            case 2:
                return new SwipeRefreshLayout.SavedState(parcel);

            case 3:
                return new ParcelFrame(parcel);

            case 4:
                return new ParcelEntry(parcel);

            case 5:
                return new LoaderSavedState(parcel, null);

            case 6: {
                // The returned value is used as the end position of this object's fields; fields
                // absent from the parcel keep the defaults set below.
                int w = ParcelReader.validateHeader(parcel);
                    int code = 0;
                    IBinder binder = null;
                    ResultParcel connectionResult = null;
                    boolean useRemoteActivity = false;
                    boolean showSignInButton = false;
                    // Field ids 1 to 5 fill code, binder, connectionResult, useRemoteActivity and
                    // showSignInButton; fields may come in any order, and a repeated id overwrites
                    // the earlier value.
                    while (parcel.dataPosition() < w) {
                        int param = parcel.readInt();
                        // Casting the header to char keeps its low 16 bits, which serve as the
                        // field id; the full header is still passed to ParcelReader.
                        switch ((char) param) {
                            case 1:
                                code = ParcelReader.readInt(parcel, param);
                                // continue and break both lead to the next loop pass here, since
                                // nothing follows the switch inside the loop.
                                continue;
                            case 2:
                                binder = ParcelReader.readBinder( parcel, param);
                                break;
                            case 3:
                                connectionResult = (ResultParcel) ParcelReader.createParcelable(parcel, param, ResultParcel.CREATOR);
                                break;
                            case 4:
                                useRemoteActivity = ParcelReader.readBoolean( parcel, param);
                                break;
                            case 5:
                                showSignInButton = ParcelReader.readBoolean( parcel, param);
                                break;
                            // Unknown ids go to ParcelReader.skipField, and the loop relies on
                            // each pass moving dataPosition forward until it reaches the end
                            // value.
                            default:
                                ParcelReader.skipField(parcel, param);
                                continue;
                        }
                    }

                    // Runs once the position has reached the end value, before the response is
                    // built from the collected values.
                    ParcelReader.ensureAtEnd(parcel, w);
                    // Fields not seen keep code 0, binder and connectionResult null, and both
                    // flags false.
                    return new ResolveResponse( code, binder, connectionResult, useRemoteActivity, showSignInButton );
            }

            case 7: {
                // Field ids 1 and 2 are longs into j2 and j, 3 is the enabled flag, 4, 5, 6 and 8
                // are strings and 7 is a Bundle; all of them reach the EventRecord constructor in
                // id order.
                int w = ParcelReader.validateHeader(parcel);
                long j2 = 0;
                long j = 0;
                boolean enabled = false;
                String name = null;
                String extraName = null;
                String dataTypeName = null;
                Bundle argument = null;
                String origin = null;
                while (parcel.dataPosition() < w) {
                    int parseResult = parcel.readInt();
                    switch ((char) parseResult) {
                        case 1:
                            j2 = ParcelReader.readLong(parcel, parseResult);
                            continue;
                        case 2:
                            j = ParcelReader.readLong(parcel, parseResult);
                            continue;
                        case 3:
                            enabled = ParcelReader.readBoolean(parcel, parseResult);
                            break;
                        case 4:
                            name = ParcelReader.createString(parcel, parseResult);
                            break;
                        case 5:
                            extraName = ParcelReader.createString(parcel, parseResult);
                            break;
                        case 6:
                            dataTypeName = ParcelReader.createString(parcel, parseResult);
                            break;
                        case 7:
                            argument = ParcelReader.createBundle(parcel, parseResult);
                            break;
                        case 8:
                            origin = ParcelReader.createString(parcel, parseResult);
                            break;
                        default:
                            ParcelReader.skipField(parcel, parseResult);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, w);
                return new EventRecord(j2, j, enabled, name, extraName, dataTypeName, argument, origin);
            }

            case 8: {
                // Each byte field starts at -1, so a byte absent from the parcel reaches
                // GoogleMapOptions as -1; n starts at 0 and the object fields start at null.
                int end = ParcelReader.validateHeader(parcel);
                byte b = -1;
                byte b2 = -1;
                byte b3 = -1;
                byte b4 = -1;
                byte b5 = -1;
                byte b6 = -1;
                byte b7 = -1;
                byte b8 = -1;
                byte b9 = -1;
                byte b10 = -1;
                byte b11 = -1;
                byte b12 = -1;
                int n = 0;
                CameraPosition cameraPosition = null;
                Float value = null;
                Float value2 = null;
                LatLngBounds latLngBounds = null;
                Integer value3 = null;
                String valuePrefix = null;
                while (parcel.dataPosition() < end) {
                    int w;
                    // Handled ids are 2 to 12 and 14 to 21; ids 1, 13 and any other id fall to
                    // default and are skipped, and default is placed first but matches in the same
                    // way.
                    switch ((char) (w = parcel.readInt())) {
                        default:
                            ParcelReader.skipField(parcel, w);
                            break;
                        case 2:
                            b = ParcelReader.readByte(parcel, w);
                            break;
                        case 3:
                            b2 = ParcelReader.readByte(parcel, w);
                            break;
                        case 4:
                            n = ParcelReader.readInt(parcel, w);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.createParcelable(parcel, w, CameraPosition.CREATOR);
                            break;
                        case 6:
                            b3 = ParcelReader.readByte(parcel, w);
                            break;
                        case 7:
                            b4 = ParcelReader.readByte(parcel, w);
                            break;
                        case 8:
                            b5 = ParcelReader.readByte(parcel, w);
                            break;
                        case 9:
                            b6 = ParcelReader.readByte(parcel, w);
                            break;
                        case 10:
                            b7 = ParcelReader.readByte(parcel, w);
                            break;
                        case 11:
                            b8 = ParcelReader.readByte(parcel, w);
                            break;
                        case 12:
                            b9 = ParcelReader.readByte(parcel, w);
                            break;
                        case 14:
                            b10 = ParcelReader.readByte(parcel, w);
                            break;
                        case 15:
                            b11 = ParcelReader.readByte(parcel, w);
                            break;
                        case 16:
                            value = ParcelReader.readFloatObject(parcel, w);
                            break;
                        case 17:
                            value2 = ParcelReader.readFloatObject(parcel, w);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) ParcelReader.createParcelable(parcel, w, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            b12 = ParcelReader.readByte(parcel, w);
                            break;
                        case 20: {
                            // Field 20 is a nullable int: a size of 0 gives null; otherwise
                            // ensureSize is called with 4 before one int is read, so a stored 7
                            // becomes Integer 7.
                            int p2 = ParcelReader.readSize(parcel, w);
                            if (p2 == 0) {
                                value3 = null;
                                break;
                            }
                            ParcelReader.ensureSize(parcel, w, p2, 4);
                            value3 = parcel.readInt();
                            break;
                        }
                        case 21:
                            valuePrefix = ParcelReader.createString(parcel, w);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments come in field id order, 2 through 21 without 13.
                return new GoogleMapOptions(b, b2, n, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, value, value2, latLngBounds, b12, value3, valuePrefix);
            }

            case 9: {
                int w = ParcelReader.validateHeader(parcel);

                int requestCode = 0;
                int resultCode = 0;
                Intent data = null;

                // Ids 1 and 2 give the request and result codes and 3 gives the Intent; absent
                // codes stay 0 and an absent Intent stays null.
                while(parcel.dataPosition() < w) {
                    int param = parcel.readInt();
                    switch ((char)param) {
                        case 1:
                            requestCode = ParcelReader.readInt( parcel, param );
                            break;
                        case 2:
                            resultCode = ParcelReader.readInt( parcel, param );
                            break;
                        case 3:
                            data = (Intent) ParcelReader.createParcelable( parcel, param, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField( parcel, param );
                    }
                }

                ParcelReader.ensureAtEnd( parcel, w );
                return new ActivityResultParcel(requestCode, resultCode, data);
            }
        }

        // Reached for every t outside 0 to 9, including negatives; the value is read with
        // readValue using Long's class loader and cast to Long, and a stored null stays null.
        LongSelection selection = new LongSelection();
        selection.value = (Long) parcel.readValue(Long.class.getClassLoader());
        return selection;
    }

    @Override
    public Object[] newArray(int size) {

        // Uses the same numbering as createFromParcel; size goes straight to the array, so a
        // negative size throws NegativeArraySizeException.
        switch ( t ) {

            case 0:
                return new ParcelStateRecord[ size ];

            case 1:
                return new TwoStatePreference.SavedState[size];

            case 2:
                return new SwipeRefreshLayout.SavedState[size];

            case 3:
                return new ParcelFrame[size];

            case 4:
                return new ParcelEntry[size];

            case 5:
                return new LoaderSavedState[size];

            case 6:
                return new ResolveResponse[size];

            case 7:
                return new EventRecord[size];

            case 8:
                return new GoogleMapOptions[size];

            case 9:
                return new ActivityResultParcel[size];
        }

        return new LongSelection[size];
    }
}
