package com.lansavio.mobile.posts.composer.forsale;

import unnamed.MutablePropertyReference1Impl;
import unnamed.PostDraftModel;
import unnamed.StagedAssetState;

/**
 * Lets the video observer write into the view model's status through getStatus and setStatus.
 */
public final class ForSalePostEditorFragment$onViewCreated$10 extends MutablePropertyReference1Impl {
   public ForSalePostEditorFragment$onViewCreated$10(Object receiver) {
      super(receiver, PostDraftModel.class, "video", "getVideo()Lcom/lansavio/mobile/infrastructure/media/staging/StagedAssetViewModel;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getStatus();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setStatus((StagedAssetState)value);
   }
}
