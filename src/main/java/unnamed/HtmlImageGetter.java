package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Loads the images of HTML shown in a text view. Each image starts as an empty placeholder that
 * DrawableTarget fills, fitted to the view's width and at most maxHeight tall, once it is loaded.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView view;
    public final float maxHeight;

    public HtmlImageGetter(TextView view) {
        this.view = view;
        this.maxHeight = view.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        NullDrawableWrapper placeholder = new NullDrawableWrapper();
        ImageRequest request = new ImageRequest.Builder(view.getContext())
                .data(source)
                .target(new DrawableTarget(this, placeholder))
                .build();
        Coil.imageLoader(view.getContext()).enqueue(request);
        return placeholder;
    }
}
