/*
 * Property reference bound to one PostDraftModel. get returns getVideo, and set casts its argument
 * to StagedAssetState before calling setVideo, so a value of any other type throws
 * ClassCastException.
 */
package com.lansavio.mobile.posts.composer.forsale;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.PostDraftModel;
import unnamed.StagedAssetState;

/**
 * Lets the video observer write into the view model's video through getVideo and setVideo.
 */
public final class ForSalePostEditorFragment$onViewCreated$10 extends MutablePropertyReference0Impl {
   public ForSalePostEditorFragment$onViewCreated$10(Object receiver) {
      // The name and signature strings only describe the property to Kotlin reflection; the actual
      // access goes through get and set below.
      super(receiver, PostDraftModel.class, "video", "getVideo()Lcom/lansavio/mobile/infrastructure/media/staging/StagedAssetViewModel;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getVideo();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setVideo((StagedAssetState)value);
   }
}
