package unnamed;

import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity;
import com.lansavio.mobile.infrastructure.media.gallery.ImageGalleryActivity$viewModel$2$invoke$lambda_1$$inlined$navArgs$1;

import java.util.List;
import java.util.Objects;

public final class ImageGalleryViewModelFactory implements ServiceLocator {
    public final ImageGalleryActivity activity;

    public ImageGalleryViewModelFactory(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public TagCache locate(Class modelClass) {
        jP.j(modelClass, "modelClass");
        ImageGalleryActivity galleryActivity = this.activity;
        TU args$delegate = new TU(ReflectionToString.getKotlinClass(GalleryArgs.class), new ImageGalleryActivity$viewModel$2$invoke$lambda_1$$inlined$navArgs$1(galleryActivity));

        var viewModelFactory = this.activity.imageGalleryViewModelFactory;
        // The factory must be injected before the view model is requested. Otherwise jP.H is
        // called, and this branch never returns normally.
        if (viewModelFactory == null) {
            jP.H("imageGalleryViewModelFactory");
            throw null;
        }
        // Items, position and enabled all come from the activity's navigation arguments.
        List items = ArraysAsList.toList(((GalleryArgs) args$delegate.getValue()).items);
        int position = ((GalleryArgs) args$delegate.getValue()).position;
        boolean enabled = ((GalleryArgs) args$delegate.getValue()).enabled;
        // Only a null check. The view model is built from the arguments alone.
        Objects.requireNonNull(viewModelFactory.dependencies);
        return new ImageGalleryViewModel(items, position, enabled);
    }
}
