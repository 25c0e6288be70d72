package com.lansavio.mobile.infrastructure.media.video;

import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ServiceLocator;

/**
 * Returns the same service locator on every call. It is passed as the view model factory.
 */
public final class ViewModelFactoryListener extends Lambda implements Listener {
    public final ServiceLocator factory;

    public ViewModelFactoryListener(ServiceLocator serviceLocator) {

        super(0);
        this.factory = serviceLocator;
    }

    @Override
    public ServiceLocator invoke() {
        return this.factory;
    }
}
