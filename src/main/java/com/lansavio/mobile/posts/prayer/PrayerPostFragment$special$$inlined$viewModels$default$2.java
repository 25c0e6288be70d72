package com.lansavio.mobile.posts.prayer;

import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

public final class PrayerPostFragment$special$$inlined$viewModels$default$2 extends Lambda implements Listener {
    public final Listener ownerProducer;
    
    public PrayerPostFragment$special$$inlined$viewModels$default$2(Listener ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public Object invoke() {
        // Looks up the store each time it is invoked. The produced owner must be a
        // ViewModelStoreOwner, or the cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
