/*
 * Zero-argument function that calls the owner producer and returns that owner's ViewModelStore.
 * The producer runs on every call, and a result that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.lansavio.mobile.posts.prayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class PrayerPostFragment$special$$inlined$viewModels$default$2 extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    
    public PrayerPostFragment$special$$inlined$viewModels$default$2(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        // Fails with this message if the owner returns a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
