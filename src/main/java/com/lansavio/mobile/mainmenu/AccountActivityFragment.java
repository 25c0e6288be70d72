/*
 * A web fragment whose start address is the account activity page on the community site. The
 * constructor only hands its five dependencies to BaseWebFragment, and getStartUri is the one
 * behaviour this subclass adds.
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

public final class AccountActivityFragment extends BaseWebFragment {
    public AccountActivityFragment(@NotNull ViewModelProvider.Factory factory, @NotNull UsageReporter usageReporter, @NotNull LinkProcessorFactory linkProcessorFactory, @NotNull ChannelHolder signOutAuthority, @NotNull WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
    }

    @NotNull
    @Override
    public Uri getStartUri() {
        // A new Uri is parsed on every call, but the address is fixed, so each call returns an
        // equal value.
        return Uri.parse("https://community.example/account/activity");
    }
}
