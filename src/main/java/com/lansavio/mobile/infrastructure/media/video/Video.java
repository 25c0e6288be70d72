/*
 * A Parcelable value object for one video: a non-null source string and five flags for playback
 * and display. equals and hashCode use all six fields. VideoPlayerFragment.setVideo relies on
 * equals to skip reloading a Video equal to the one already loaded. writeToParcel and
 * ParcelCreator must keep the same field order, with each boolean stored as an int of 1 or 0.
 */
package com.lansavio.mobile.infrastructure.media.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Parcelable {
    /**
     * Android finds this static field by its name CREATOR to rebuild a Video from a Parcel.
     */
    public static final Parcelable.Creator<Video> CREATOR = new ParcelCreator();

    /**
     * VideoPlayerFragment parses this with Uri.parse to build the media item. The constructor
     * rejects null.
     */
    public final String source;

    /**
     * When true, setVideo starts playback at once and, unless isVolumeGone is set, starts it
     * muted.
     */
    public boolean autoPlay;

    public boolean isPlaybackSpeedGone;

    public boolean isVolumeGone;

    public boolean hasRoundedCorners;

    public boolean isCompactView;

    public Video(String source, boolean autoPlay, boolean isPlaybackSpeedGone, boolean isVolumeGone, boolean hasRoundedCorners, boolean isCompactView) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.autoPlay = autoPlay;
        this.isPlaybackSpeedGone = isPlaybackSpeedGone;
        this.isVolumeGone = isVolumeGone;
        this.hasRoundedCorners = hasRoundedCorners;
        this.isCompactView = isCompactView;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Video)) {
            return false;
        }
        Video lhs = (Video) other;
        if (!Intrinsics.areEqual(this.source, lhs.source)) {
            return false;
        }
        if (this.autoPlay != lhs.autoPlay) {
            return false;
        }
        if (this.isPlaybackSpeedGone != lhs.isPlaybackSpeedGone) {
            return false;
        }
        if (this.isVolumeGone != lhs.isVolumeGone) {
            return false;
        }
        if (this.hasRoundedCorners != lhs.hasRoundedCorners) {
            return false;
        }
        if (this.isCompactView != lhs.isCompactView) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int sourceHash = this.source.hashCode();
        int autoPlayBit = this.autoPlay ? 1 : 0;
        int speedGoneBit = this.isPlaybackSpeedGone ? 1 : 0;
        int volumeGoneBit = this.isVolumeGone ? 1 : 0;
        int roundedBit = this.hasRoundedCorners ? 1 : 0;
        int compactBit = this.isCompactView ? 1 : 0;
        // This is the usual 31-multiplier fold, with each flag counted as 0 or 1. autoPlay is
        // multiplied by 31^4 = 923521 and isCompactView adds 1 as is, so two videos that differ
        // only in isCompactView have hashes one apart. Overflow wraps silently.
        return (((((((((sourceHash * 31) + autoPlayBit) * 31) + speedGoneBit) * 31) + volumeGoneBit) * 31) + roundedBit) * 31) + compactBit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Video(source=");
        builder.append(this.source);
        builder.append(", autoPlay=");
        builder.append(this.autoPlay);
        builder.append(", isPlaybackSpeedGone=");
        builder.append(this.isPlaybackSpeedGone);
        builder.append(", isVolumeGone=");
        builder.append(this.isVolumeGone);
        builder.append(", hasRoundedCorners=");
        builder.append(this.hasRoundedCorners);
        builder.append(", isCompactView=");
        builder.append(this.isCompactView);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in createFromParcel exactly.
        out.writeString(this.source);
        out.writeInt(this.autoPlay ? 1 : 0);
        out.writeInt(this.isPlaybackSpeedGone ? 1 : 0);
        out.writeInt(this.isVolumeGone ? 1 : 0);
        out.writeInt(this.hasRoundedCorners ? 1 : 0);
        out.writeInt(this.isCompactView ? 1 : 0);
    }

    private static final class ParcelCreator implements Parcelable.Creator<Video> {
        @Override
        public Video createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the five readInt calls match the
            // write order. If readString returns null, the constructor's null check fails.
            return new Video(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    }
}
