package com.lansavio.mobile.featuredgroup.custom;

import android.net.Uri;
import android.os.Bundle;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import unnamed.AppUtils2;
import unnamed.ChannelHolder;
import androidx.appcompat.app.ActionBar;
import unnamed.LinkArgs;
import unnamed.LinkProcessorFactory;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import unnamed.UsageReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CustomFeaturedGroupWebFragment extends BaseWebFragment {
    /**
     * Built on the first getStartUri call from the url argument. Stays null when there are no arguments or they
     * has no url. Uri.parse does not validate, so any non-null string yields a Uri.
     */
    public final Lazy uriLazy = LazyKt.lazy(() -> {
        Bundle args = getArguments();
        Uri uri = null;
        if (args != null) {
            String url = args.getString("url");
            if (url != null) {
                uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            }
        }
        return uri;
    });

    public CustomFeaturedGroupWebFragment(
            ViewModelProvider.Factory factory,
            UsageReporter usageReporter,
            LinkProcessorFactory linkProcessorFactory,
            ChannelHolder signOutAuthority,
            WebAuthenticator webAuthenticator) {
        // super must come first, so the Intrinsics.checkNotNullParameter checks on these arguments
        // run only after BaseWebFragment has received them.
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(linkProcessorFactory, "linkProcessorFactory");
        Intrinsics.checkNotNullParameter(signOutAuthority, "signOutAuthority");
        Intrinsics.checkNotNullParameter(webAuthenticator, "webAuthenticator");
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Title and subtitle are each applied only if present in the args and if both the
        // dispatcher element and its action bar are non-null. Otherwise the host's current text is
        // left unchanged.
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            if (title != null) {
                AppCompatActivity activity = AppUtils2.getDispatcherElement(this);
                ActionBar host = null;
                if (activity == null) {
                    host = null;
                } else {
                    host = activity.getSupportActionBar();
                }
                if (host != null) {
                    host.setTitle(title);
                }
            }
            String subtitle = args.getString("subtitle");
            if (subtitle != null) {
                AppCompatActivity activity = AppUtils2.getDispatcherElement(this);
                ActionBar host = null;
                if (activity != null) {
                    host = activity.getSupportActionBar();
                }
                if (host != null) {
                    host.setSubtitle(subtitle);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        AppCompatActivity activity = AppUtils2.getDispatcherElement(this);
        ActionBar host = null;
        if (activity == null) {
            host = null;
        } else {
            host = activity.getSupportActionBar();
        }
        if (host != null) {
            host.setSubtitle("");
        }
        super.onDestroyView();
    }

    @Override
    public Uri getStartUri() {
        return (Uri) uriLazy.getValue();
    }

    public boolean isEnabled() {
        return false;
    }
}
