package com.lansavio.mobile.posts.composer.forsale;

import com.lansavio.repository.models.post.PostTarget;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.PostDraftModel;

/**
 * Lets the target observer write the post target into the view model through getPostTarget and
 * setPostTarget.
 */
public final class ForSalePostEditorFragment$onViewCreated$12 extends MutablePropertyReference0Impl {
   public ForSalePostEditorFragment$onViewCreated$12(Object receiver) {
      super(receiver, PostDraftModel.class, "postTarget", "getPostTarget()Lcom/lansavio/repository/models/post/PostTarget;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getPostTarget();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setPostTarget((PostTarget)value);
   }
}
