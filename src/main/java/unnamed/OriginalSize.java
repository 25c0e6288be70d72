/*
 * Singleton Ee0 marker with a fixed toString and a Parcelable form. writeToParcel writes the
 * single int 1. CREATOR is a SizeCreator of kind 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class OriginalSize extends Ee0 {

	public static final OriginalSize INSTANCE = new OriginalSize();
	
	/**
	 * Reading back depends on SizeCreator(2), which must match the single int written below.
	 */
	public static final Parcelable.Creator<OriginalSize> CREATOR = new SizeCreator(2);

	public OriginalSize() {
		super(null);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "coil.size.OriginalSize";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeInt(1);
	}
}
