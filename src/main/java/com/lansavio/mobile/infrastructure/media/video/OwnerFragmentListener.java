package com.lansavio.mobile.infrastructure.media.video;

import unnamed.BaseFragment;
import unnamed.Lambda;
import unnamed.Listener;

/**
 * Supplies the fragment itself as the owner whose view model store is used.
 */
public final class OwnerFragmentListener extends Lambda implements Listener {
    public final BaseFragment fragment;

    public OwnerFragmentListener(BaseFragment baseFragment) {

        super(0);
        this.fragment = baseFragment;
    }

    @Override
    public BaseFragment invoke() {
        return this.fragment;
    }
}
