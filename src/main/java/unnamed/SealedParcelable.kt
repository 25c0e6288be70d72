/*
 * Declares an empty sealed Parcelable root, so each subclass must implement the parceling.
 */
package unnamed

import android.os.Parcelable

sealed class SealedParcelable : Parcelable
