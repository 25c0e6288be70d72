/*
 * Models an ID3 CTOC (chapter table of contents) frame: an element id, root and ordered flags,
 * child element ids and nested sub-frames. One constructor takes the values directly, and the
 * other rebuilds the frame from a Parcel. writeToParcel writes the fields in exactly the order the
 * Parcel constructor reads them, so the two must change together. equals compares all five fields,
 * while hashCode mixes in only the two flags and the element id, which still keeps it consistent
 * with equals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChapterTableOfContents extends Id3Frame {
    public static final Parcelable.Creator<ChapterTableOfContents> CREATOR = new VersionedCreator(3);

    public final String elementId;
    public final boolean isOrdered;
    public final String[] childElementIds;
    public final boolean isRoot;
    public final Id3Frame[] subFrames;

    public ChapterTableOfContents(Parcel parcel) {
        // "CTOC" is the four-character frame id handed to Id3Frame.
        super("CTOC");
        String readString = parcel.readString();
        int apiLevel = Util.SDK_INT;
        this.elementId = readString;
        this.isRoot = parcel.readByte() != 0;
        this.isOrdered = parcel.readByte() != 0;
        this.childElementIds = parcel.createStringArray();
        // The sub-frame count comes before the sub-frames, matching the length-then-items layout
        // that writeToParcel uses.
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame[readInt];
        for (int i = 0; i < readInt; i++) {
            this.subFrames[i] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }
    }

    public ChapterTableOfContents(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterTableOfContents.class != obj.getClass()) {
            return false;
        }
        ChapterTableOfContents other = (ChapterTableOfContents) obj;
        return this.isRoot == other.isRoot && this.isOrdered == other.isOrdered && Util.areEqual(this.elementId, other.elementId) && Arrays.equals(this.childElementIds, other.childElementIds) && Arrays.equals(this.subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Example: isRoot true and isOrdered false give (1 + 527) * 31 = 16368, then 16368 * 31 =
        // 507408, and the elementId hash (0 if null) is added.
        int i = (((this.isRoot ? 1 : 0) + 527) * 31 + (this.isOrdered ? 1 : 0)) * 31;
        return i + (this.elementId != null ? this.elementId.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte(this.isRoot ? (byte) 1 : 0);
        parcel.writeByte(this.isOrdered ? (byte) 1 : 0);
        parcel.writeStringArray(this.childElementIds);
        // subFrames must not be null here, or writing the length throws.
        parcel.writeInt(this.subFrames.length);
        for (Id3Frame parcelable : this.subFrames) {
            parcel.writeParcelable(parcelable, 0);
        }
    }
}
