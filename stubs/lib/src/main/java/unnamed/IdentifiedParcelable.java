package unnamed;

import android.os.Parcel;

/**
 * Stands for the sign-in library's obfuscated sign-in request parcel as SignInServiceClient sends
 * it: it writes its fields into the request parcel.
 */
public interface IdentifiedParcelable {
    void writeToParcel(Parcel parcel, int flags);
}
