/*
 * Exposes the composer view model's preview as a Kotlin mutable property reference bound to one
 * receiver. get reads getPreview. set casts the value to Preview and passes it to setPreview, so a
 * value of another type throws ClassCastException.
 */
package com.lansavio.mobile.posts.composer.regular;

import com.lansavio.repository.models.assets.preview.Preview;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.ComposerViewModel;

// Bound reference to the composer view model's preview property.
public final class RegularPostEditorFragment$onViewCreated$11 extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((ComposerViewModel) receiver).getPreview();
    }

    @Override
    public void set(Object value) {
        ((ComposerViewModel) receiver).setPreview((Preview) value);
    }

    public RegularPostEditorFragment$onViewCreated$11(Object receiver) {
        // The property name and JVM getter signature given here identify the property when the
        // reference is inspected reflectively.
        super(receiver, ComposerViewModel.class, "preview", "getPreview()Lcom/lansavio/repository/models/assets/preview/Preview;", 0);
    }
}
