/*
 * A zero-argument Kotlin function that returns the fragment it was built with. VideoPlayerFragment
 * uses it as the owner producer, so its view model lives in that fragment's own ViewModelStore.
 */
package com.lansavio.mobile.infrastructure.media.video;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerFragmentListener extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentListener(Fragment baseFragment) {

        super(0);
        this.fragment = baseFragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
