/*
 * A web fragment whose start address is the community notes page. The constructor only forwards
 * its five dependencies to BaseWebFragment, and getStartUri supplies the fixed address.
 */
package com.lansavio.mobile.mainmenu;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import org.jetbrains.annotations.NotNull;

import unnamed.ChannelHolder;
import unnamed.LinkProcessorFactory;
import unnamed.UsageReporter;

public final class CommunityNotesFragment extends BaseWebFragment {
    public CommunityNotesFragment(@NotNull ViewModelProvider.Factory factory, @NotNull UsageReporter usageReporter, @NotNull LinkProcessorFactory linkProcessorFactory, @NotNull ChannelHolder signOutAuthority, @NotNull WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
    }

    @NotNull
    @Override
    public Uri getStartUri() {
        // A new Uri is parsed on every call from the same constant string, so every call returns
        // an equal value.
        return Uri.parse("https://community.example/notes");
    }
}
