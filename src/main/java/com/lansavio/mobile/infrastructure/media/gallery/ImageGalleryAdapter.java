/*
 * RecyclerView list adapter for the gallery that binds each GalleryViewModel to an inflated
 * gallery-item view and also acts as its own gesture listener. Binding loads the item URL into a
 * GestureImageView through Coil: Image items hide the folder icon and report load events through
 * GalleryImageLoadListener, while File items show the folder icon only without a preview and fire
 * folderCallback. The gesture detector is built lazily on first access, and only a confirmed
 * single tap does anything, invoking tapListener.
 */
package com.lansavio.mobile.infrastructure.media.gallery;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.view.GestureImageView;

import coil.Coil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import unnamed.ImageLoadListener;
import coil.ImageLoader;
import android.view.LayoutInflater;
import coil.request.ImageRequest;
import coil.ImageLoader;
import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import kotlin.LazyKt;
import androidx.core.view.ViewCompat;

/** Provides view holders for each of the view models. */
public final class ImageGalleryAdapter extends ListAdapter implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {
    /**
     * Never set in this class; null means no callback. It runs on every bind of a File item, not
     * once per item.
     */
    public Function0<kotlin.Unit> folderCallback;
    public final Function0 tapListener;
    /**
     * Holds the GestureDetectorCompat, created on first getValue with the constructor's context.
     */
    public final Lazy gestureDetector;

    public ImageGalleryAdapter(Context context, Function0 tapListener) {
        // GalleryDiffCallback decides which list changes rebind rows.
        super(GalleryDiffCallback.INSTANCE);
        this.tapListener = tapListener;
        gestureDetector = LazyKt.lazy(new GestureDetectorProducer(context, this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageGalleryAdapter.ViewHolder holder = (ImageGalleryAdapter.ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the current list directly at position; an out-of-range position throws.
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        GalleryViewModel viewModel = (GalleryViewModel) item;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // requireViewById throws if the item layout lacks the image view.
        View view = ViewCompat.requireViewById(holder.itemView, R.id.image);
        Intrinsics.checkNotNullExpressionValue(view, "requireViewById<GestureI\u2026ew>(itemView, R.id.image)");
        GestureImageView imageView = (GestureImageView) view;
        ImageGalleryAdapter adapter = this;
        // A new touch listener is attached on every bind, replacing the one left by a recycled
        // holder.
        imageView.setOnTouchListener(new ImageTouchListener(adapter));
        String imageUrl = viewModel.getUrl();
        // Hides the image when there is no URL, which for a File means its asset has no preview.
        imageView.setVisibility(imageUrl != null ? View.VISIBLE : View.GONE);
        if (viewModel instanceof GalleryViewModel.Image) {
            ViewCompat.requireViewById(holder.itemView, R.id.icon_folder).setVisibility(View.GONE);
            ImageRequest.Listener listener = new GalleryImageLoadListener(adapter);
            // The URL doubles as the transition name, so each distinct image gets its own
            // shared-element name.
            imageView.setTransitionName(imageUrl);
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context,
                    "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            // Coil's app-wide image loader for this context; enqueue loads asynchronously into
            // imageView.
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context requestContext = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(requestContext, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
            builder.data(imageUrl);
            builder.target(imageView);
            builder.listener(listener);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
        } else if (viewModel instanceof GalleryViewModel.File) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context,
                    "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context requestContext = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(requestContext, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
            builder.data(imageUrl);
            builder.target(imageView);
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);
            // Called after the load is enqueued, so it does not wait for the preview to finish
            // loading.
            Function0 callback = adapter.folderCallback;
            if (callback != null) {
                callback.invoke();
            }
            View iconView = ViewCompat.requireViewById(holder.itemView, R.id.icon_folder);
            Intrinsics.checkNotNullExpressionValue(iconView, "requireViewById<ImageVie\u2026emView, R.id.icon_folder)");
            // The folder icon is only shown when there is no preview image.
            ((ImageView) iconView).setVisibility(imageUrl != null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gallery_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026ery_image, parent, false)");
        return new ImageGalleryAdapter.ViewHolder(view);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Function0 listener = tapListener;
        // tapListener may be null, in which case confirmed taps are ignored; the method returns
        // false either way.
        if (listener != null) {
            listener.invoke();
        }
        return false;
    }

    /**
     * All remaining gesture callbacks do nothing and report the event as unhandled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Plain holder; binding looks up child views by id each time instead of caching them.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
