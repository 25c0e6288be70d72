/*
 * One Parcelable creator class serves ten types, chosen by the type code. Codes 0 to 7 delegate to
 * each type's parcel constructor, or read the fields inline. Code 8 and any other code decode a
 * length-prefixed block of tagged fields. newArray uses the same codes, so a creator's instance
 * and array types always match.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Objects;

public class ParcelCreator2 implements Parcelable.Creator {
	// selects which parcelable type this creator builds
	public final int type;

	public ParcelCreator2(int type) {
          this.type = type;
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		switch (type) {
			case 0:
				return new ContextParcelable(parcel);

			case 1:
				return new StateRecord(parcel);

			case 2:
				return new ParcelState(parcel);

			// The string is read before the int, so the writer must use the same order. A null
			// string throws NullPointerException.
			case 3: {
				String value = parcel.readString();
				Objects.requireNonNull(value);
				int number = parcel.readInt();
				return new IntStringEntry(number, value);
			}

			case 4:
				return new SavedViewState(parcel);

			case 5:
				return new StateSnapshot(parcel);

			case 6:
				return new ParcelSnapshot(parcel);

			case 7:
				return new SavedParcel(parcel);

			case 8: {
				// readHeader returns the position where this object's block ends. The loop reads
				// tagged fields until it reaches that end.
				int end = ParcelReader.readHeader(parcel);
				int header;
				int version = 0;
				String imp = null;
				String string = null;
				String uid = null;
				String data = null;
				Uri uri = null;
				String idToken = null;
				String client_name = null;
				ArrayList scopes = null;
				String external_account_id = null;
				String type = null;
				long expirationDate = 0L;
				while (parcel.dataPosition() < end) {
					header = parcel.readInt();
					// Casting to char keeps the low 16 bits as the field id, while the full header
					// is passed to the readers. Fields missing from the parcel keep the defaults
					// above.
					switch ((char) header) {
						case 1:
							version = ParcelReader.readIntValue(parcel, header);
							break;
						case 2:
							imp = ParcelReader.readStringValue(parcel, header);
							break;
						case 3:
							string = ParcelReader.readStringValue(parcel, header);
							break;
						case 4:
							uid = ParcelReader.readStringValue(parcel, header);
							break;
						case 5:
							data = ParcelReader.readStringValue(parcel, header);
							break;
						case 6:
							uri = (Uri) ParcelReader.readParcelableValue(parcel, header, Uri.CREATOR);
							break;
						case 7:
							idToken = ParcelReader.readStringValue(parcel, header);
							break;
						case 8:
							expirationDate = ParcelReader.readLongValue(parcel, header);
							break;
						case 9:
							client_name = ParcelReader.readStringValue(parcel, header);
							break;
						case 10:
							scopes = ParcelReader.readParcelableListValue(parcel, header, Scope.CREATOR);
							break;
						case 11:
							external_account_id = ParcelReader.readStringValue(parcel, header);
							break;
						case 12:
							type = ParcelReader.readStringValue(parcel, header);
							break;
						default:
							// Unknown field ids are skipped, so a parcel with extra fields still
							// decodes.
							ParcelReader.skipUnknownField(parcel, header);
							break;
					}
				}
				// Called with the block end after the loop, so the parcel position matches the
				// declared block length.
				ParcelReader.finishHeader(parcel, end);
				return new GoogleSignInAccount(version, imp, string, uid, data, uri, idToken, expirationDate, client_name, scopes, external_account_id, type);
			}

			// Every type code above 8, or below 0, decodes the binder options.
			default: {
				int end = ParcelReader.readHeader(parcel);
				int header;
				boolean firstFlag = false;
				boolean secondFlag = false;
				boolean thirdFlag = false;
				String name = null;
				IBinder binder = null;
				while (parcel.dataPosition() < end) {
					header = parcel.readInt();
					switch ((char) header) {
						case 1:
							name = ParcelReader.readStringValue(parcel, header);
							break;
						case 2:
							firstFlag = ParcelReader.readBooleanValue(parcel, header);
							break;
						case 3:
							secondFlag = ParcelReader.readBooleanValue(parcel, header);
							break;
						case 4:
							binder = ParcelReader.readBinderValue(parcel, header);
							break;
						case 5:
							thirdFlag = ParcelReader.readBooleanValue(parcel, header);
							break;
						default:
							ParcelReader.skipUnknownField(parcel, header);
							break;
					}
				}
				ParcelReader.finishHeader(parcel, end);
				// Flags absent from the parcel stay false, and name and binder stay null.
				return new BinderOptions(name, firstFlag, secondFlag, binder, thirdFlag);
			}
		}
	}

	@Override
	public Object[] newArray(int i) {
		switch (type) {
			case 0:
				return new ContextParcelable[i];

			case 1:
				return new StateRecord[i];

			case 2:
				return new ParcelState[i];

			case 3:
				return new IntStringEntry[i];

			case 4:
				return new SavedViewState[i];

			case 5:
				return new StateSnapshot[i];

			case 6:
				return new ParcelSnapshot[i];

			case 7:
				return new SavedParcel[i];

			case 8:
				return new GoogleSignInAccount[i];

			default:
				return new BinderOptions[i];
		}
	}
}
