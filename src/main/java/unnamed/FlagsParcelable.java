/*
 * Parcelable value of five fields (an int type, two booleans and two int offsets) written in the
 * SafeParcel layout. FlagsParcelableCreator is the CREATOR that rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FlagsParcelable extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();

    public final int type;
    public final boolean hasAudio;
    public final boolean hasVideo;
    public final int startOffset;
    public final int endOffset;

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // Each field is written as a header (size << 16 | field id) followed by its value.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        int typeValue = this.type;
        // 262145 is 4 << 16 | 1, which is a 4-byte value for field id 1. The headers 262146 to
        // 262149 differ only in the id, giving ids 2 to 5 in declaration order.
        parcel.writeInt(262145);
        parcel.writeInt(typeValue);
        // Booleans are written as the ints 1 or 0 so that they fill the same 4-byte slot as the
        // int fields.
        int hasAudioValue = this.hasAudio ? 1 : 0;
        parcel.writeInt(262146);
        parcel.writeInt(hasAudioValue);
        boolean hasVideoValue = this.hasVideo;
        parcel.writeInt(262147);
        parcel.writeInt(hasVideoValue ? 1 : 0);
        int startOffsetValue = this.startOffset;
        parcel.writeInt(262148);
        parcel.writeInt(startOffsetValue);
        int endOffsetValue = this.endOffset;
        parcel.writeInt(262149);
        parcel.writeInt(endOffsetValue);
        // finishObjectHeader goes back to the header begun at the start and records the object's
        // total size, so it has to come after the last field.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public FlagsParcelable(int type, boolean hasAudio, boolean hasVideo, int startOffset, int endOffset) {
        this.type = type;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
