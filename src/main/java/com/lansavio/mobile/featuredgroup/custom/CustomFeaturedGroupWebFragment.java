package com.lansavio.mobile.featuredgroup.custom;

import android.net.Uri;
import android.os.Bundle;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import unnamed.AppUtils2;
import unnamed.ChannelHolder;
import unnamed.J0;
import unnamed.LinkArgs;
import unnamed.LinkProcessorFactory;
import unnamed.Q5;
import unnamed.ServiceLocator;
import unnamed.UsageReporter;
import unnamed.jP;
import unnamed.wL;
import unnamed.zL;

public final class CustomFeaturedGroupWebFragment extends BaseWebFragment {
    /**
     * Built on the first getStartUri call from the url argument. Stays null when c_4 is null or
     * has no url. Uri.parse does not validate, so any non-null string yields a Uri.
     */
    public final wL uriLazy = zL.c(() -> {
        Bundle args = c_4;
        Uri uri = null;
        if (args != null) {
            String url = LinkArgs.Companion.fromBundle(args).url;
            if (url != null) {
                uri = Uri.parse(url);
                jP.i(uri, "parse(this)");
            }
        }
        return uri;
    });

    public CustomFeaturedGroupWebFragment(
            ServiceLocator factory,
            UsageReporter usageReporter,
            LinkProcessorFactory linkProcessorFactory,
            ChannelHolder signOutAuthority,
            WebAuthenticator webAuthenticator) {
        // super must come first, so the jP.j checks on these arguments run only after
        // BaseWebFragment has received them.
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        jP.j(factory, "factory");
        jP.j(usageReporter, "usageReporter");
        jP.j(linkProcessorFactory, "linkProcessorFactory");
        jP.j(signOutAuthority, "signOutAuthority");
        jP.j(webAuthenticator, "webAuthenticator");
    }

    @Override
    public void I(final Bundle bundle) {
        // Title and subtitle are each applied only if present in the args and if both the
        // dispatcher element and its T() result are non-null. Otherwise the host's current text is
        // left unchanged.
        super.I(bundle);
        Bundle args = c_4;
        if (args != null) {
            String title = LinkArgs.Companion.fromBundle(args).title;
            if (title != null) {
                Q5 activity = AppUtils2.getDispatcherElement(this);
                J0 host = null;
                if (activity == null) {
                    host = null;
                } else {
                    host = activity.T();
                }
                if (host != null) {
                    host.B(title);
                }
            }
            String subtitle = LinkArgs.Companion.fromBundle(args).subtitle;
            if (subtitle != null) {
                Q5 activity = AppUtils2.getDispatcherElement(this);
                J0 host = null;
                if (activity != null) {
                    host = activity.T();
                }
                if (host != null) {
                    host.A(subtitle);
                }
            }
        }
    }

    @Override
    public void L() {
        Q5 activity = AppUtils2.getDispatcherElement(this);
        J0 host = null;
        if (activity == null) {
            host = null;
        } else {
            host = activity.T();
        }
        if (host != null) {
            host.A("");
        }
        n = true;
    }

    @Override
    public Uri getStartUri() {
        return (Uri) uriLazy.getValue();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
