package com.lansavio.mobile.messages.createconversation;

import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ServiceLocator;

/**
 * Returns the same factory on every call and creates nothing itself.
 */
public final class ViewModelFactoryProvider extends Lambda implements Listener {
    public final ServiceLocator factory;

    @Override
    public Object invoke() {
        return factory;
    }

    public ViewModelFactoryProvider(ServiceLocator factory) {
        super(0);
        this.factory = factory;
    }
}
