/*
 * Wraps the composer view model's assets as a bound Kotlin mutable property reference. get returns
 * getAssets and set casts to a raw List before calling setAssets, so element types are not checked
 * here.
 */
package com.lansavio.mobile.posts.composer.regular;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.ComposerViewModel;

// Bound reference to the composer view model's assets property.
public final class RegularPostEditorFragment$onViewCreated$5 extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((ComposerViewModel) receiver).getAssets();
    }

    @Override
    public void set(Object value) {
        ((ComposerViewModel) receiver).setAssets((List) value);
    }

    public RegularPostEditorFragment$onViewCreated$5(Object receiver) {
        super(receiver, ComposerViewModel.class, "assets", "getAssets()Ljava/util/List;", 0);
    }
}
