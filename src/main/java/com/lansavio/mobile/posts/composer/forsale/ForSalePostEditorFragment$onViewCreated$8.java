package com.lansavio.mobile.posts.composer.forsale;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.PostDraftModel;

/**
 * Lets the assets observer replace the view model's asset list through getAssets and
 * setAssets.
 */
public final class ForSalePostEditorFragment$onViewCreated$8 extends MutablePropertyReference0Impl {
   public ForSalePostEditorFragment$onViewCreated$8(Object receiver) {
      super(receiver, PostDraftModel.class, "assets", "getAssets()Ljava/util/List;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getAssets();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setAssets((List)value);
   }
}
