package com.lansavio.mobile.infrastructure.media.video;

import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ModelStore;
import unnamed.ModelStoreOwner;

/**
 * Returns the view model store of the owner that the provider gives. The provider's result must be
 * a ModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreListener extends Lambda implements Listener {

    public final Listener provider;

    public ViewModelStoreListener(Listener listener) {

        super(0);
        this.provider = listener;
    }

    @Override
    public ModelStore invoke() {
        ModelStore store = ((ModelStoreOwner) this.provider.invoke()).getModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
