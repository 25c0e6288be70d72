/*
 * Parcelable gallery items with two variants: File wraps an AmberAsset.File and takes its URL from
 * the asset's preview image, while Image wraps a bare URL string. Each variant writes only its
 * source value to a Parcel and rebuilds through its constructor when read back, so derived fields
 * are recomputed. Equality and hash codes follow that same source value.
 */
package com.lansavio.mobile.infrastructure.media.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.AmberImage;

import kotlin.jvm.internal.Intrinsics;

public abstract class GalleryViewModel implements Parcelable {
    /**
     * Null for a File whose asset has no preview; never null for an Image.
     */
    public abstract String getUrl();

    public static final class File extends GalleryViewModel {
        public static final Parcelable.Creator<GalleryViewModel.File> CREATOR;
        public final AmberAsset.File asset;
        public final String url;

        static {
            final class FileCreator implements Parcelable.Creator {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // The asset is read with File's class loader so its parcelable class can be
                    // resolved; the constructor then recomputes url.
                    return new GalleryViewModel.File((AmberAsset.File) parcel.readParcelable(GalleryViewModel.File.class
                            .getClassLoader()));
                }

                @Override
                public Object[] newArray(int size) {
                    // Empty slots for Parcel array reads; all entries start null.
                    return new GalleryViewModel.File[size];
                }
            }
            CREATOR = new FileCreator();
        }

        public File(AmberAsset.File asset) {
            super();
            Intrinsics.checkNotNullParameter(asset, "asset");
            this.asset = asset;
            AmberImage preview = asset.preview;
            // url is derived once from the preview; a null preview yields a null URL.
            url = preview == null ? null : preview.uri;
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
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GalleryViewModel.File)) {
                return false;
            }
            GalleryViewModel.File file = (GalleryViewModel.File) o;
            // Only asset is compared, since url is derived from it; hashCode uses the same field
            // to stay consistent.
            if (!Intrinsics.areEqual(asset, file.asset)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return asset.hashCode();
        }

        @Override
        public String toString() {
            return "File(asset=" + asset + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only asset is written; url is not stored because the constructor derives it again on
            // read.
            out.writeParcelable(asset, flags);
        }
    }

    public static final class Image extends GalleryViewModel {
        public static final Parcelable.Creator<GalleryViewModel.Image> CREATOR;
        public final String imageUrl;

        static {
            final class ImageCreator implements Parcelable.Creator {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // readString must yield the non-null string written below, or the
                    // constructor's null check throws.
                    return new GalleryViewModel.Image(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new GalleryViewModel.Image[size];
                }
            }
            CREATOR = new ImageCreator();
        }

        public Image(String imageUrl) {
            super();
            // Unlike File, an Image always has a URL, so getUrl never returns null for it.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            this.imageUrl = imageUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GalleryViewModel.Image)) {
                return false;
            }
            GalleryViewModel.Image image = (GalleryViewModel.Image) o;
            // Two images are equal exactly when their URLs are; hashCode follows the same string.
            if (!Intrinsics.areEqual(imageUrl, image.imageUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public String getUrl() {
            return imageUrl;
        }

        @Override
        public int hashCode() {
            return imageUrl.hashCode();
        }

        @Override
        public String toString() {
            return "Image(imageUrl=" + imageUrl + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Mirrors createFromParcel, which reads back this single string.
            out.writeString(imageUrl);
        }
    }
}
