package com.lansavio.mobile.posts.composer.forsale;

import com.lansavio.repository.models.assets.preview.Preview;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import unnamed.PostDraftModel;

/**
 * Lets the preview observer write into the view model. The value is read with getPreview and
 * written with setPreview.
 */
public final class ForSalePostEditorFragment$onViewCreated$14 extends MutablePropertyReference0Impl {
   public ForSalePostEditorFragment$onViewCreated$14(Object receiver) {
      super(receiver, PostDraftModel.class, "preview", "getPreview()Lcom/lansavio/repository/models/assets/preview/Preview;", 0);
   }

   @Override
   public Object get() {
      return ((PostDraftModel)this.receiver).getPreview();
   }

   @Override
   public void set(Object value) {
      ((PostDraftModel)this.receiver).setPreview((Preview)value);
   }
}
