/*
 * Lazily builds ImageGalleryAdapter's gesture detector with the adapter as listener.
 */
package com.lansavio.mobile.infrastructure.media.gallery;

import android.content.Context;

import androidx.core.view.GestureDetectorCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GestureDetectorProducer extends Lambda implements Function0 {
    public final Context context;
    public final ImageGalleryAdapter adapter;

    @Override
    public Object invoke() {
        // Because the adapter also implements OnDoubleTapListener, the detector registers it for
        // double-tap callbacks, which onSingleTapConfirmed depends on.
        return new GestureDetectorCompat(context, adapter);
    }

    public GestureDetectorProducer(Context context, ImageGalleryAdapter adapter) {
        super(0);
        this.context = context;
        this.adapter = adapter;
    }
}
