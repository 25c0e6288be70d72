package com.lansavio.mobile.messages.createconversation;

import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Listener {
    public final Listener ownerProducer;

    @Override
    public Object invoke() {
        // Asks the producer for the owner on every call, so the store of the current owner is
        // returned.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Listener ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
