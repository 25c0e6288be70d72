package com.lansavio.mobile.infrastructure.media.chooser;

/** The supported file types for the media chooser. */
public enum MediaChooserType {
    IMAGE(new String[]{"image/*"}),
    VIDEO(new String[]{"video/*"}),
    /**
     * ANY lists both patterns so the chooser accepts images and videos together.
     */
    ANY(new String[]{"image/*", "video/*"});

    public final String[] mimeTypes;

    MediaChooserType(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
