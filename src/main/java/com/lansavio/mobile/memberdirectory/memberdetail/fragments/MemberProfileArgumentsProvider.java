/*
 * Hands MemberProfileFragment's NavArgsLazy the fragment's argument Bundle when it is first read.
 * A fragment without arguments makes it throw an IllegalStateException naming that fragment, such
 * as "Fragment <fragment> has null arguments", rather than passing null on.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import android.os.Bundle;

import unnamed.ConcatHelper;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.StringBuilders;

public final class MemberProfileArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(ConcatHelper.concat(StringBuilders.newStringBuilder("Fragment "), this.fragment, " has null arguments"));
        }
        return arguments;
    }

    public MemberProfileArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
