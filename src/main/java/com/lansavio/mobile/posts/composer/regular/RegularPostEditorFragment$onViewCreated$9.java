/*
 * Presents the composer view model's postTarget as a bound Kotlin mutable property reference. get
 * forwards to getPostTarget. set casts the argument to PostTarget and hands it to setPostTarget,
 * so a wrong type fails with ClassCastException.
 */
package com.lansavio.mobile.posts.composer.regular;

import com.lansavio.repository.models.post.PostTarget;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.ComposerViewModel;

// Bound reference to the composer view model's postTarget property.
public final class RegularPostEditorFragment$onViewCreated$9 extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        return ((ComposerViewModel) receiver).getPostTarget();
    }

    @Override
    public void set(Object value) {
        ((ComposerViewModel) receiver).setPostTarget((PostTarget) value);
    }

    public RegularPostEditorFragment$onViewCreated$9(Object receiver) {
        super(receiver, ComposerViewModel.class, "postTarget", "getPostTarget()Lcom/lansavio/repository/models/post/PostTarget;", 0);
    }
}
