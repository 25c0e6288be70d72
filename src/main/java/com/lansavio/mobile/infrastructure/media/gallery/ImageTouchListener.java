package com.lansavio.mobile.infrastructure.media.gallery;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/** Passes a gallery image's touches to the adapter's gesture detector, which reports single taps. */
public final class ImageTouchListener implements View.OnTouchListener {
    private final ImageGalleryAdapter adapter;

    public ImageTouchListener(ImageGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((GestureDetectorCompat) adapter.gestureDetector.getValue()).onTouchEvent(event);
        // The image view still gets the event, for its own zooming and panning.
        return false;
    }
}
