/*
 * A zero-argument Kotlin function that calls a wrapped owner producer and returns that owner's
 * ViewModelStore. VideoPlayerFragment wraps an OwnerFragmentListener with it to supply the store
 * producer for createViewModelLazy.
 */
package com.lansavio.mobile.infrastructure.media.video;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreListener extends Lambda implements Function0 {

    public final Function0 provider;

    public ViewModelStoreListener(Function0 listener) {

        super(0);
        this.provider = listener;
    }

    @Override
    public ViewModelStore invoke() {
        // The store is fetched on every invoke, not cached. The wrapped function must return a
        // ViewModelStoreOwner, or the cast fails, and a null store fails the not-null check.
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
