/*
 * Navigation directions to the image gallery destination, carrying the gallery assets, a start
 * position and a loop flag. The navigation library reads the action id and the argument Bundle,
 * and equals, hashCode and toString work from those three values.
 */
package unnamed;

import android.os.Bundle;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel;

import java.util.Arrays;

public final class ToImageGalleryAction implements androidx.navigation.NavDirections {
    public final GalleryViewModel[] assets;
    public final int startPosition;
    public final boolean loopMedia;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    public ToImageGalleryAction(GalleryViewModel[] assets, int startPosition, boolean loopMedia) {
        this.assets = assets;
        this.startPosition = startPosition;
        this.loopMedia = loopMedia;
        this.actionId = R.id.to_image_gallery;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("assets", this.assets);
        bundle.putInt("startPosition", this.startPosition);
        bundle.putBoolean("loopMedia", this.loopMedia);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ToImageGalleryAction)) {
            return false;
        } else {
            ToImageGalleryAction action = (ToImageGalleryAction)other;
            // areEqual on arrays compares references, so two actions holding distinct arrays with
            // the same elements are not equal.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.assets, action.assets)) {
                return false;
            } else if(this.startPosition != action.startPosition) {
                return false;
            } else {
                return this.loopMedia == action.loopMedia;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: null assets hash to 0, so startPosition 3 with loopMedia true gives (0 + 3) *
        // 31 + 1 = 94.
        int result = Arrays.hashCode(this.assets) * 31;
        result = (result + this.startPosition) * 31;
        return result + (this.loopMedia ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ToImageGallery(assets=" + Arrays.toString(this.assets) + ", startPosition=" + this.startPosition + ", loopMedia=" + this.loopMedia + ')';
    }
}
