/*
 * Binds the composer view model's video to a Kotlin mutable property reference. get delegates to
 * getVideo. set casts the value to StagedAssetState before calling setVideo, and throws
 * ClassCastException for any other non-null type.
 */
package com.lansavio.mobile.posts.composer.regular;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.ComposerViewModel;
import unnamed.StagedAssetState;

// Bound reference to the composer view model's video property.
public final class RegularPostEditorFragment$onViewCreated$7 extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((ComposerViewModel) receiver).getVideo();
    }

    @Override
    public void set(Object value) {
        ((ComposerViewModel) receiver).setVideo((StagedAssetState) value);
    }

    public RegularPostEditorFragment$onViewCreated$7(Object receiver) {
        // The name and getter signature passed to the superclass describe the property for
        // reflection.
        super(receiver, ComposerViewModel.class, "video",
                "getVideo()Lcom/lansavio/mobile/infrastructure/media/staging/StagedAssetViewModel;", 0);
    }
}
