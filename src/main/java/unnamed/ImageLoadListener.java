/*
 * Coil request listener for a staged-asset image holder that loads one image when a request starts
 * and a fallback image when loading fails. onStart enqueues a request for image.uri into the
 * holder's ImageView, with a listener that forwards errors back to this object's onError. onError
 * enqueues a request for fallbackImage.uri into the same view. Success and cancel do no work
 * beyond a null check.
 */
package unnamed;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

import com.lansavio.repository.models.assets.AmberImage;

public final class ImageLoadListener implements ImageRequest.Listener {
    public final StagedAssetAdapter.ImageViewHolder imageViewHolder;
    public final AmberImage image;
    public final AmberImage fallbackImage;

    public ImageLoadListener(StagedAssetAdapter.ImageViewHolder imageViewHolder, AmberImage image, AmberImage fallbackImage) {
        this.imageViewHolder = imageViewHolder;
        this.image = image;
        this.fallbackImage = fallbackImage;
    }

    @Override
    public void onError(ImageRequest request, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ImageView imageView = this.imageViewHolder.getImage();
        String uri = this.fallbackImage.uri;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        // Uses Coil's shared loader for this context instead of building a separate loader.
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context builderContext = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(builderContext, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
        builder.data(uri);
        builder.target(imageView);
        ImageRequest loadRequest = builder.build();
        // No listener is attached here, so if the fallback also fails nothing further is tried.
        imageLoader.enqueue(loadRequest);
    }

    @Override
    public void onStart(ImageRequest request) {
        ImageView imageView = this.imageViewHolder.getImage();
        String uri = this.image.uri;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context builderContext = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(builderContext, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
        builder.data(uri);
        builder.target(imageView);
        // The replacing request keeps the fallback behaviour of the request it supersedes.
        builder.listener(new ImageRequest.Listener() {
            @Override
            public void onStart(ImageRequest startedRequest) {
            }

            @Override
            public void onCancel(ImageRequest cancelledRequest) {
            }

            @Override
            public void onSuccess(ImageRequest succeededRequest, ImageResult.Metadata metadata) {
            }

            @Override
            public void onError(ImageRequest failedRequest, Throwable throwable) {
                // A failure of the replacement request is routed to the fallback load above.
                ImageLoadListener.this.onError(failedRequest, throwable);
            }
        });
        ImageRequest loadRequest = builder.build();
        imageLoader.enqueue(loadRequest);
    }

    @Override
    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
        // Success needs no extra handling here; only the non-null check on metadata runs.
        Intrinsics.checkNotNullParameter(metadata, "metadata");
    }

    @Override
    public void onCancel(ImageRequest request) {
    }
}
