/*
 * Builds the gallery view model from navigation arguments carried in the activity's extras, after
 * checking that the activity's injected factory and that factory's dependencies are present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.media.gallery.ActivityExtrasProvider;

import java.util.List;
import java.util.Objects;

public final class ImageGalleryViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final ImageGalleryActivity activity;

    public ImageGalleryViewModelFactory(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ImageGalleryActivity galleryActivity = this.activity;
        // The arguments are read lazily through ActivityExtrasProvider, so the extras are parsed
        // when getValue is first called below, not here.
        androidx.navigation.NavArgsLazy args$delegate = new androidx.navigation.NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GalleryArgs.class), new ActivityExtrasProvider(galleryActivity));

        var viewModelFactory = this.activity.viewModelFactory;
        // The factory must be injected before the view model is requested. Otherwise
        // Intrinsics.throwUninitializedPropertyAccessException is called, and this branch never
        // returns normally.
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // The items array becomes a List, and position and enabled come from the same arguments
        // object.
        List items = kotlin.collections.ArraysKt.toList(((GalleryArgs) args$delegate.getValue()).items);
        int position = ((GalleryArgs) args$delegate.getValue()).position;
        boolean enabled = ((GalleryArgs) args$delegate.getValue()).enabled;
        // Throws NullPointerException when the injected factory has no dependencies, even though
        // they are not passed to the view model.
        Objects.requireNonNull(viewModelFactory.dependencies);
        // The cast is unchecked: an ImageGalleryViewModel is returned whatever modelClass asks
        // for.
        return (T) new ImageGalleryViewModel(items, position, enabled);
    }
}
