/*
 * Zero-argument function that returns the BaseFragment given to its constructor, so every call
 * yields that same instance.
 */
package com.lansavio.mobile.posts.prayer;

import unnamed.BaseFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrayerPostFragment$special$$inlined$viewModels$default$1 extends Lambda implements Function0 {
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
