package com.lansavio.mobile.posts.prayer;

import unnamed.BaseFragment;
import unnamed.Lambda;
import unnamed.Listener;

/**
 * Supplies the view model store owner. It always returns the fragment it was built with.
 */
public final class PrayerPostFragment$special$$inlined$viewModels$default$1 extends Lambda implements Listener {
    public final BaseFragment fragment;
    
    public PrayerPostFragment$special$$inlined$viewModels$default$1(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke() {
        return this.fragment;
    }
}
