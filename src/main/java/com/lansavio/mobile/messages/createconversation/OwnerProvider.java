package com.lansavio.mobile.messages.createconversation;

import unnamed.BaseFragment;
import unnamed.Lambda;
import unnamed.Listener;

/**
 * Returns the given fragment as the owner whose view model store is used.
 */
public final class OwnerProvider extends Lambda implements Listener {
    public final BaseFragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public OwnerProvider(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
