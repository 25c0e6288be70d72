/*
 * Describes media attached to a sermon through four parcelable value classes that share getUrl.
 * Audio holds only a URL, while Thumbnail, SmallVideo and BigVideo add an optional Dimension. Each
 * class writes its url string and, for the three with a dimension, a 0/1 flag followed by the
 * Dimension's own fields when present; its CREATOR reads the same sequence back. Sermon writes
 * these through writeParcelable, which records the concrete class name so the matching CREATOR
 * runs on the way back. Each constructor rejects a null url, which is why every hashCode calls
 * url.hashCode() without a null check.
 */
package com.lansavio.repository.models.sermon;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.assets.Dimension;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets callers read the URL of any asset kind without knowing which class it is.
 */
public interface SermonAsset extends Parcelable {

    public String getUrl();

    public static final class Audio implements SermonAsset {

        public final String url;

        /**
         * checkNotNullParameter throws when url is null, so every Audio holds a non-null url.
         */
        public Audio(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.url);
        }

        /**
         * The instanceof check is against Audio itself, so an Audio is never equal to another
         * asset kind, even one with the same url.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Audio)) {
                return false;
            }
            Audio audio = (Audio) other;
            if (!Intrinsics.areEqual(this.url, audio.url)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Needs no null guard because the constructor already rejected a null url.
            return this.url.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("Audio(url=").append(this.url).append(")").toString();
        }

        /**
         * Found by name when readParcelable meets the Audio class name that Sermon's writeToParcel
         * recorded.
         */
        public static final Creator<SermonAsset.Audio> CREATOR;

        static {
            class SermonAsset_Audio_Parcelable_Creator implements Creator<SermonAsset.Audio> {
                @Override
                public SermonAsset.Audio createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // If the parcel holds a null string here, the constructor called next throws
                    // instead of building an Audio.
                    String url = parcel.readString();
                    return new SermonAsset.Audio(url);
                }

                @Override
                public SermonAsset.Audio[] newArray(int size) {
                    return new SermonAsset.Audio[size];
                }
            };
            CREATOR = new SermonAsset_Audio_Parcelable_Creator();
        }
    }

    /**
     * Pairs a required url with an optional Dimension.
     */
    public static final class Thumbnail implements SermonAsset {


        public final String url;

        public final Dimension dimension;


        /**
         * Only url is checked for null; dimension may be null.
         */
        public Thumbnail(String url, Dimension dimension) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.dimension = dimension;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.url);
            Dimension dimension = this.dimension;
            if (dimension == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                dimension.writeToParcel(out, flags);
            }
        }

        /**
         * A Thumbnail and a SmallVideo with equal url and dimension still differ here, because the
         * instanceof test names Thumbnail.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Thumbnail)) {
                return false;
            }
            Thumbnail thumbnail = (Thumbnail) other;
            if (!Intrinsics.areEqual(this.url, thumbnail.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dimension, thumbnail.dimension)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Worked value: url "a" hashes to 97 and a null dimension adds 0, giving 97 times 31,
            // which is 3007.
            int _hash = this.url.hashCode() * 31;
            Dimension dimension = this.dimension;
            return _hash + ((dimension != null) ? dimension.hashCode() : 0);
        }

        public String toString() {
            return "Thumbnail(url=" + this.url + ", dimension=" + this.dimension + ")";
        }

        /**
         * Used by readParcelable when the stored class name is Thumbnail.
         */
        public static final Creator<SermonAsset.Thumbnail> CREATOR;

        static {
            class SermonAsset_Thumbnail_Parcelable_Creator implements Creator<SermonAsset.Thumbnail> {
                @Override
                public SermonAsset.Thumbnail createFromParcel(Parcel parcel) {
                    // Reads the url, then the flag; only the flag 1 is followed by Dimension data,
                    // which Dimension.CREATOR consumes.
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    String url = parcel.readString();
                    Dimension dimension;
                    if (parcel.readInt() == 0) {
                        dimension = null;
                    } else {
                        dimension = Dimension.CREATOR.createFromParcel(parcel);
                    }
                    return new SermonAsset.Thumbnail(url, dimension);
                }

                @Override
                public SermonAsset.Thumbnail[] newArray(int size) {
                    return new SermonAsset.Thumbnail[size];
                }
            };
            CREATOR = new SermonAsset_Thumbnail_Parcelable_Creator();
        }
    }

    /**
     * Has the same shape and parcel layout as Thumbnail; the separate class keeps the two apart in
     * equals and in the class name that writeParcelable records.
     */
    public static final class SmallVideo implements SermonAsset {
        public final String url;

        public final Dimension dimension;

        /**
         * Rejects a null url through checkNotNullParameter but accepts a null dimension.
         */
        public SmallVideo(String url, Dimension dimension) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.dimension = dimension;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.url);
            Dimension dimension = this.dimension;
            if (dimension == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                dimension.writeToParcel(out, flags);
            }
        }

        /**
         * Requires the other object to be a SmallVideo; after that, url and dimension are compared
         * with null-safe equality.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SmallVideo)) {
                return false;
            }
            SmallVideo smallVideo = (SmallVideo) other;
            if (!Intrinsics.areEqual(this.url, smallVideo.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dimension, smallVideo.dimension)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Follows the url-times-31-plus-dimension scheme, so with a null dimension the result
            // is url.hashCode() times 31.
            int _hash = this.url.hashCode() * 31;
            Dimension dimension = this.dimension;
            return _hash + ((dimension != null) ? dimension.hashCode() : 0);
        }

        public String toString() {
            return "SmallVideo(url=" + this.url + ", dimension=" + this.dimension + ")";
        }

        /**
         * Selected when the recorded class name is SmallVideo.
         */
        public static final Creator<SermonAsset.SmallVideo> CREATOR;

        static {
            class SermonAsset_SmallVideo_Parcelable_Creator implements Creator<SermonAsset.SmallVideo> {
                @Override
                public SermonAsset.SmallVideo createFromParcel(Parcel parcel) {
                    // Must mirror writeToParcel: the url string first, then the presence int
                    // deciding whether Dimension data follows.
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    String url = parcel.readString();
                    Dimension dimension;
                    if (parcel.readInt() == 0) {
                        dimension = null;
                    } else {
                        dimension = Dimension.CREATOR.createFromParcel(parcel);
                    }
                    return new SermonAsset.SmallVideo(url, dimension);
                }

                @Override
                public SermonAsset.SmallVideo[] newArray(int size) {
                    return new SermonAsset.SmallVideo[size];
                }
            };
            CREATOR = new SermonAsset_SmallVideo_Parcelable_Creator();
        }
    }

    /**
     * Same layout as Thumbnail and SmallVideo, kept as its own class so equality and the parcel's
     * recorded class name tell it apart.
     */
    public static final class BigVideo implements SermonAsset {
        public final String url;

        public final Dimension dimension;

        /**
         * A null url throws here, while dimension may be left null.
         */
        public BigVideo(String url, Dimension dimension) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.dimension = dimension;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.url);
            Dimension dimension = this.dimension;
            if (dimension == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                dimension.writeToParcel(out, flags);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BigVideo)) {
                return false;
            }
            BigVideo bigVideo = (BigVideo) other;
            if (!Intrinsics.areEqual(this.url, bigVideo.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dimension, bigVideo.dimension)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the url hash times 31 with the dimension hash, or with 0 when dimension is
            // null.
            int _hash = this.url.hashCode() * 31;
            Dimension dimension = this.dimension;
            return _hash + ((dimension != null) ? dimension.hashCode() : 0);
        }

        public String toString() {
            return "BigVideo(url=" + this.url + ", dimension=" + this.dimension + ")";
        }

        /**
         * Selected when readParcelable meets the BigVideo class name.
         */
        public static final Creator<SermonAsset.BigVideo> CREATOR;

        static {
            class SermonAsset_BigVideo_Parcelable_Creator implements Creator<SermonAsset.BigVideo> {

                @Override
                public SermonAsset.BigVideo createFromParcel(Parcel parcel) {
                    // Reading order must match writeToParcel: url, then the flag, then the
                    // optional Dimension.
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    String url = parcel.readString();
                    Dimension dimension;
                    if (parcel.readInt() == 0) {
                        dimension = null;
                    } else {
                        dimension = Dimension.CREATOR.createFromParcel(parcel);
                    }
                    return new SermonAsset.BigVideo(url, dimension);
                }

                @Override
                public SermonAsset.BigVideo[] newArray(int size) {
                    return new SermonAsset.BigVideo[size];
                }
            };
            CREATOR = new SermonAsset_BigVideo_Parcelable_Creator();
        }
    }

}
