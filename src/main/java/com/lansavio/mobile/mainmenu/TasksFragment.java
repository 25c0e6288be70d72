package com.lansavio.mobile.mainmenu;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import org.jetbrains.annotations.NotNull;

import unnamed.ChannelHolder;
import unnamed.LinkProcessorFactory;
import unnamed.UsageReporter;

/**
 * A web fragment whose start address is the community tasks page. The constructor only forwards
 * its five dependencies to BaseWebFragment, and getStartUri supplies that address.
 */
public final class TasksFragment extends BaseWebFragment {
    public TasksFragment(@NotNull ViewModelProvider.Factory factory, @NotNull UsageReporter usageReporter, @NotNull LinkProcessorFactory linkProcessorFactory, @NotNull ChannelHolder signOutAuthority, @NotNull WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
    }

    @NotNull
    @Override
    public Uri getStartUri() {
        // A fresh Uri is parsed on each call from a constant string, so every result is equal.
        return Uri.parse("https://community.example/tasks");
    }
}
