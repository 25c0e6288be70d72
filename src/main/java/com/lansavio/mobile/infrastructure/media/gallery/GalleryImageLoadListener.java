package com.lansavio.mobile.infrastructure.media.gallery;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import kotlin.jvm.functions.Function0;

/**
 * Tells the gallery that an image has loaded, or failed to, through the adapter's folder callback,
 * so that the activity's postponed enter transition starts once there is something to show.
 */
public final class GalleryImageLoadListener implements ImageRequest.Listener {
    private final ImageGalleryAdapter adapter;

    public GalleryImageLoadListener(ImageGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart(ImageRequest request) {
    }

    @Override
    public void onCancel(ImageRequest request) {
    }

    @Override
    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
        loaded();
    }

    @Override
    public void onError(ImageRequest request, Throwable throwable) {
        loaded();
    }

    private void loaded() {
        Function0 callback = adapter.folderCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
