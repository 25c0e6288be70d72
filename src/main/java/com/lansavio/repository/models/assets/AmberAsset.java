/*
 * Abstract Parcelable base for three asset shapes (an image set, a video and a file), each a final
 * nested subclass that exposes a non-null id through getId. Each subclass has its own CREATOR, and
 * nothing written to the parcel records which subclass wrote it, so a reader must know the
 * concrete type before unparceling. Nested images are written inline through AmberImage's
 * writeToParcel and read back with AmberImage.CREATOR. Optional images are guarded by a 0/1
 * presence int, and every read order mirrors its write order field for field.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AmberAsset implements Parcelable {
    /**
     * Each subclass returns its id field, which its constructor checks is non-null.
     */
    public abstract String getId();

    /**
     * A grouping of image representations distinguished by dimension. There always is a source.
     * Large or small are optionally available.
     */
    public static final class ImageSet extends AmberAsset {
        /**
         * The constructor rejects a null id or source; large and small may be null.
         */
        public final String id;
        public final AmberImage source;
        public final AmberImage large;
        public final AmberImage small;

        public static final Creator<ImageSet> CREATOR = new Creator<ImageSet>() {
            @Override
            public ImageSet createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // source is read with no marker because writeToParcel always writes it, while
                // large and small each consume a presence int first. Left-to-right argument
                // evaluation keeps this sequence aligned with the writer.
                return new ImageSet(in.readString(),
                        AmberImage.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AmberImage.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AmberImage.CREATOR.createFromParcel(in));
            }

            @Override
            public ImageSet[] newArray(int size) {
                return new ImageSet[size];
            }
        };

        public ImageSet(
                String id,
                AmberImage source,
                AmberImage large,
                AmberImage small
        ) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(source, "source");
            this.id = id;
            this.source = source;
            this.large = large;
            this.small = small;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ImageSet)) {
                return false;
            }
            ImageSet set = (ImageSet) o;
            if (!Intrinsics.areEqual(id, set.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(source, set.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(large, set.large)) {
                return false;
            }
            if (!Intrinsics.areEqual(small, set.small)) {
                return false;
            }
            return true;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public int hashCode() {
            // id and source are dereferenced directly because the constructor rejects null for
            // both.
            int result = id.hashCode() * 31;
            result = (source.hashCode() + result) * 31;
            result = (result + (large == null ? 0 : large.hashCode())) * 31;
            return result + (small != null ? small.hashCode() : 0);
        }

        public AmberImage getLarge() {
            // Falls back to source, so the result is never null. Example: a set holding only a
            // source returns that source from both getLarge and getSmall.
            return large != null ? large : source;
        }

        public AmberImage getSmall() {
            return small != null ? small : source;
        }

        @Override
        public String toString() {
            return "ImageSet(id=" + id + ", source=" + source + ", large=" + large + ", small=" + small + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(id);
            // Written inline without a marker; createFromParcel reads it unconditionally right
            // after the id.
            source.writeToParcel(dest, flags);
            if (large == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                large.writeToParcel(dest, flags);
            }
            if (small == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                small.writeToParcel(dest, flags);
            }
        }
    }

    /**
     * A video, referenced by a URI
     */
    public static final class Video extends AmberAsset {
        /**
         * The constructor checks both fields as non-null.
         */
        public final String id;
        public final String uri;

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Reads id and then uri, the same order writeToParcel writes them.
                return new Video(
                        in.readString(),
                        in.readString()
                );
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };

        public Video(
                String id,
                String uri
        ) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.id = id;
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Video)) {
                return false;
            }
            Video video = (Video) o;
            if (!Intrinsics.areEqual(id, video.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(uri, video.uri)) {
                return false;
            }
            return true;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public int hashCode() {
            // Both fields are non-null, so the result is 31*id.hashCode() + uri.hashCode() with no
            // null guards.
            int result = id.hashCode() * 31;
            return uri.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder().append("Video(id=").append(id).append(", uri=").append(uri).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(id);
            dest.writeString(uri);
        }
    }

    /**
     * A File of some kind, referenced by a URI
     */
    public static final class File extends AmberAsset {
        public final String id;
        public final String uri;
        public final String name;
        /**
         * Parceled by constant name rather than ordinal; see writeToParcel and CREATOR.
         */
        public final FileKind kind;
        public final AmberImage preview;

        public static final Creator<File> CREATOR = new Creator<File>() {
            @Override
            public File createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                return new File(
                        in.readString(),
                        in.readString(),
                        in.readString(),
                        Enum.valueOf(FileKind.class, in.readString()),
                        in.readInt() == 0 ? null : AmberImage.CREATOR.createFromParcel(in)
                );
            }

            @Override
            public File[] newArray(int size) {
                return new File[size];
            }
        };

        public File(
                String id,
                String uri,
                String name,
                FileKind kind,
                AmberImage preview
        ) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(kind, "kind");
            this.id = id;
            this.uri = uri;
            this.name = name;
            this.kind = kind;
            this.preview = preview;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof File)) {
                return false;
            }
            File file = (File) o;
            if (!Intrinsics.areEqual(id, file.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(uri, file.uri)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, file.name)) {
                return false;
            }
            if (kind != file.kind) {
                return false;
            }
            if (!Intrinsics.areEqual(preview, file.preview)) {
                return false;
            }
            return true;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public int hashCode() {
            int result = id.hashCode() * 31;
            // Objects.hashCode gives 0 for null, but uri and name are non-null by constructor, so
            // these act like direct hashCode calls.
            result = (java.util.Objects.hashCode(uri) + result) * 31;
            result = (java.util.Objects.hashCode(name) + result) * 31;
            // An enum's hashCode is the identity hash, so File hashes of equal values can differ
            // between processes.
            result = (kind.hashCode() + result) * 31;
            return result + (preview == null ? 0 : preview.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder().append("File(id=").append(id).append(", uri=").append(uri).append(", name=").append(name).append(", kind=")
                    .append(kind).append(", preview=").append(preview).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(id);
            dest.writeString(uri);
            dest.writeString(name);
            // name() pairs with the Enum.valueOf lookup in createFromParcel.
            dest.writeString(kind.name());
            if (preview == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                preview.writeToParcel(dest, flags);
            }
        }
    }
}
