/*
 * Supplies the fragment's argument Bundle to the NavArgsLazy in MemberDetailWebFragment when that
 * lazy is first read. When the fragment has no arguments, it throws an IllegalStateException whose
 * message names the fragment, such as "Fragment <fragment> has null arguments", instead of
 * returning null.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import android.os.Bundle;

import unnamed.ConcatHelper;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.StringBuilders;

public final class MemberDetailArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(ConcatHelper.concat(StringBuilders.newStringBuilder("Fragment "), this.fragment, " has null arguments"));
        }
        return arguments;
    }

    public MemberDetailArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
