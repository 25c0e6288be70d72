/*
 * Returns the injected ViewModelProvider.Factory unchanged, so createViewModelLazy builds the
 * topic view model with that factory rather than the default one.
 */
package com.lansavio.mobile.messages.createconversation;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ViewModelProvider.Factory factory;

    @Override
    public Object invoke() {
        return factory;
    }

    public ViewModelFactoryProvider(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
