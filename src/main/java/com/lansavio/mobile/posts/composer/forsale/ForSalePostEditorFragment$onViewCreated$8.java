package com.lansavio.mobile.posts.composer.forsale;

import java.util.List;

import unnamed.MutablePropertyReference1Impl;
import unnamed.PostDraftModel;

/**
 * Lets the assets observer replace the view model's attachment list through getAttachments and
 * setAttachments.
 */
public final class ForSalePostEditorFragment$onViewCreated$8 extends MutablePropertyReference1Impl {
   public ForSalePostEditorFragment$onViewCreated$8(Object receiver) {
      super(receiver, PostDraftModel.class, "assets", "getAssets()Ljava/util/List;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getAttachments();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setAttachments((List)value);
   }
}
