/*
 * Supplies a fragment's arguments Bundle on demand as a zero-argument function, and fails with an
 * exception instead of returning null when the fragment has no arguments.
 */
package com.lansavio.mobile.posts.reactions.feed;

import android.os.Bundle;

import unnamed.StringBuilders;
import unnamed.StringConcat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FeedReactionsFragment$viewModel$2$invoke$lambda_1$$inlined$navArgs$1 extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    @Override
    public final Bundle invoke() {
        Bundle bundle = $this_navArgs.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // Reached only when getArguments returned null; the message includes the fragment's
        // toString, so the failing screen can be identified.
        throw new IllegalStateException(StringConcat.appendAndBuild(StringBuilders.newStringBuilder("Fragment "), $this_navArgs, " has null arguments"));
    }

    public FeedReactionsFragment$viewModel$2$invoke$lambda_1$$inlined$navArgs$1(Fragment fragment) {
        super(0);
        $this_navArgs = fragment;
    }

}
