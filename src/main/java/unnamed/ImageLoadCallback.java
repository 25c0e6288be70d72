/*
 * Image request listener that swaps other images into a target ImageView. When a load starts, the
 * placeholder URI is loaded into the view's drawable through lambdas. On error, a fresh request
 * for the error URI is aimed at the whole view. Cancel and success only handle their arguments.
 * Each new load gets its ImageLoader and request from the view's Context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.lansavio.repository.models.assets.AmberImage;

import kotlin.Unit;

public final class ImageLoadCallback implements BI {

    public final ImageBinder.ImageTarget target;

    public final AmberImage placeholder;

    public final AmberImage error;

    public ImageLoadCallback(ImageBinder.ImageTarget target, AmberImage placeholder, AmberImage error) {
        this.target = target;
        this.placeholder = placeholder;
        this.error = error;
    }

    @Override
    public void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public void onError(ImageRequest imageRequest, Throwable throwable) {
        jP.j(throwable, "throwable");
        // Both the target view and the error image are dereferenced here, so they must be non-null
        // when an error arrives.
        ImageView view =  target.view;
        String symbolKey = error.uri;
        Context it = view.getContext();
        jP.i(it,
                "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Qh.a(it);
        Context context = view.getContext();
        jP.i(context, "context");
        AI builder = new AI(context);
        builder.data = symbolKey;
        // Handing over the whole view makes the new request own it, so the error image replaces
        // whatever the view was showing.
        builder.target(view);
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void onStart(ImageRequest imageRequest) {
        // Works like onError but with the placeholder image, which must be non-null. Its target
        // only sets the view's drawable, so the load that is starting on the view goes on.
        ImageView view = target.view;
        String symbolKey = placeholder.uri;
        Context it = view.getContext();
        jP.i(it,
                "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        ImageLoader imageLoader = Qh.a(it);
        Context context = view.getContext();
        jP.i(context, "context");
        AI builder = new AI(context);
        builder.data = symbolKey;
        // Only the success callback does anything; the start and failure callbacks return Unit and
        // leave the view as it is.
        builder.target(start -> Unit.INSTANCE, failure -> Unit.INSTANCE, drawable -> {
            view.setImageDrawable(drawable);
            return Unit.INSTANCE;
        });
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void onSuccess(ImageRequest imageRequest, DI imageMetadata) {
        // The metadata is passed to that call and then ignored.
        jP.j(imageMetadata, "metadata");
    }
}
