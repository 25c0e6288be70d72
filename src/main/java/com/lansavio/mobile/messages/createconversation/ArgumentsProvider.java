package com.lansavio.mobile.messages.createconversation;

import android.os.Bundle;

import unnamed.BaseFragment;
import unnamed.Lambda;
import unnamed.Listener;
import unnamed.MessageBuilder;
import unnamed.StringBuilders;

/**
 * Supplies the fragment's arguments bundle. It throws IllegalStateException instead of returning
 * null when the fragment has none.
 */
public final class ArgumentsProvider extends Lambda implements Listener {
    public final BaseFragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.arguments;
        if (arguments == null) {
            throw new IllegalStateException(
                    MessageBuilder.build(StringBuilders.create("Fragment "), fragment, " has null arguments"));
        }
        return arguments;
    }

    public ArgumentsProvider(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
