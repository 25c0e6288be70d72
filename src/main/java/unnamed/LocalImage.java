/*
 * Value type for an image identified by a local URI, with an optional AmberAsset.ImageSet. Its
 * SealedKeyBase key is the URI alone, while equals and hashCode also include the asset set. copy
 * builds a new instance, and mask bits choose between the source's fields and the given arguments.
 */
package unnamed;

import com.lansavio.repository.models.assets.AmberAsset;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LocalImage extends SealedKeyBase {

    public final String localUri;
    public final AmberAsset.ImageSet amberAsset;

    public LocalImage(String localUri, AmberAsset.ImageSet amberAsset) {
        super();
        Intrinsics.checkNotNullParameter(localUri, "localUri");
        this.localUri = localUri;
        this.amberAsset = amberAsset;
    }

    @Override
    public String getKey() {
        // Two images with the same URI but different asset sets share a key yet are not equal.
        return localUri;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocalImage)) {
            return false;
        }
        LocalImage localImage = (LocalImage) object;
        if (!Intrinsics.areEqual(localUri, localImage.localUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(amberAsset, localImage.amberAsset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // localUri is non-null because the constructor checks it; a null asset set contributes 0.
        int result = localUri.hashCode() * 31;
        AmberAsset.ImageSet assets = amberAsset;
        return result + (assets == null ? 0 : assets.hashCode());
    }

    @Override
    public String toString() {
        return "Image(localUri=" + localUri + ", amberAsset=" + amberAsset + ")";
    }

    // Mask bit 1 keeps the source image's local URI. Without it, the localUri argument is used.
    public static LocalImage copy(LocalImage image, String localUri,
                                  AmberAsset.ImageSet assets, int mask) {
        String uri;
        if ((mask & 1) != 0) {
            uri = image.localUri;
        } else {
            uri = localUri;
        }
        // Mask bit 2 likewise keeps the source's asset set. For example, mask 3 copies both
        // fields, and mask 0 takes both arguments.
        AmberAsset.ImageSet imageSet = (mask & 2) != 0 ? image.amberAsset : assets;
        // image is required even when no mask bit reads from it.
        Objects.requireNonNull(image);
        // This check runs after the mask choice, so a null localUri argument is accepted when bit
        // 1 is set and throws otherwise.
        Intrinsics.checkNotNullParameter(uri, "localUri");
        return new LocalImage(uri, imageSet);
    }
}
