package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stands for FlagsParcelable's case of Play services' merged parcelable creator: reads back the
 * five fields that FlagsParcelable.writeToParcel writes (ids 1 to 5), skipping unknown ids.
 */
public final class FlagsParcelableCreator implements Parcelable.Creator<FlagsParcelable> {
    @Override
    public FlagsParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        boolean hasAudio = false;
        boolean hasVideo = false;
        int startOffset = 0;
        int endOffset = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    hasAudio = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    hasVideo = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    startOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    endOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagsParcelable(type, hasAudio, hasVideo, startOffset, endOffset);
    }

    @Override
    public FlagsParcelable[] newArray(int size) {
        return new FlagsParcelable[size];
    }
}
