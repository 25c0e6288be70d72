/*
 * A zero-argument Kotlin function that returns the ViewModelProvider.Factory given to its
 * constructor. VideoPlayerFragment passes it to createViewModelLazy as the factory producer.
 */
package com.lansavio.mobile.infrastructure.media.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryListener extends Lambda implements Function0 {
    public final ViewModelProvider.Factory factory;

    public ViewModelFactoryListener(ViewModelProvider.Factory serviceLocator) {

        super(0);
        this.factory = serviceLocator;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.factory;
    }
}
