/*
 * A web-content fragment whose only behaviour of its own is returning a fixed start URI. The five
 * constructor dependencies are handed unchanged to BaseWebFragment.
 */
package com.lansavio.mobile.groups;

import android.net.Uri;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import unnamed.ChannelHolder;
import unnamed.LinkProcessorFactory;
import unnamed.ServiceLocator;
import unnamed.UsageReporter;

public final class CreateGroupFragment extends BaseWebFragment {
    public CreateGroupFragment(ServiceLocator factory, UsageReporter usageReporter, LinkProcessorFactory linkProcessorFactory, ChannelHolder signOutAuthority, WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
    }

    /**
     * The URI is parsed anew on every call. Uri.parse does not validate its input, so a mistyped
     * literal would not throw here.
     */
    @Override
    public Uri getStartUri() {
        return Uri.parse("https://community.example/groups/new");
    }
}
