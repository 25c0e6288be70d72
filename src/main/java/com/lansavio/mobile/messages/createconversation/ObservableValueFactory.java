/*
 * Creates a new empty MutableLiveData on each call; the topic view model's lazy uses INSTANCE, so
 * its value is created only once.
 */
package com.lansavio.mobile.messages.createconversation;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObservableValueFactory extends Lambda implements Function0 {
    public static final ObservableValueFactory INSTANCE = new ObservableValueFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ObservableValueFactory() {
        super(0);
    }
}
