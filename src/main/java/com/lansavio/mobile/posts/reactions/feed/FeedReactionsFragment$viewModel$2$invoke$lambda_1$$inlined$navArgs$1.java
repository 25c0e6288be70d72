package com.lansavio.mobile.posts.reactions.feed;

import android.os.Bundle;

import unnamed.StringBuilders;
import unnamed.StringConcat;
import unnamed.TD;
import unnamed.rL;
import unnamed.uC;

public final class FeedReactionsFragment$viewModel$2$invoke$lambda_1$$inlined$navArgs$1 extends rL implements TD {
    public final uC $this_navArgs;

    @Override
    public final Bundle invoke() {
        Bundle bundle = $this_navArgs.c_4;
        // invoke never returns null: a null c_4 throws IllegalStateException with the fragment
        // named in the message.
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(StringConcat.appendAndBuild(StringBuilders.newStringBuilder("Fragment "), $this_navArgs, " has null arguments"));
    }

    public FeedReactionsFragment$viewModel$2$invoke$lambda_1$$inlined$navArgs$1(uC fragment) {
        super(0);
        $this_navArgs = fragment;
    }

}
