package com.lansavio.mobile.messages.createconversation;

import unnamed.Lambda;
import unnamed.Listener;
import unnamed.ObservableValue;

/**
 * Each call creates a new, empty observable value; it is used for lazy creation.
 */
public final class ObservableValueFactory extends Lambda implements Listener {
    public static final ObservableValueFactory INSTANCE = new ObservableValueFactory();

    @Override
    public Object invoke() {
        return new ObservableValue();
    }

    public ObservableValueFactory() {
        super(0);
    }
}
