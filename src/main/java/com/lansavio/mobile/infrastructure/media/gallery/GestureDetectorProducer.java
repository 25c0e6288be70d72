package com.lansavio.mobile.infrastructure.media.gallery;

import android.content.Context;

import unnamed.CompatGestureDetector;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Builds the adapter's gesture detector on first use, passing the adapter, which implements both
 * the gesture and double-tap listeners.
 */
public final class GestureDetectorProducer extends Lambda implements Function0 {
    public final Context context;
    public final ImageGalleryAdapter adapter;

    @Override
    public Object invoke() {
        return new CompatGestureDetector(context, adapter);
    }

    public GestureDetectorProducer(Context context, ImageGalleryAdapter adapter) {
        super(0);
        this.context = context;
        this.adapter = adapter;
    }
}
