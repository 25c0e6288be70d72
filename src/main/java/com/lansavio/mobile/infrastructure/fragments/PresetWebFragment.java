/*
 * Shows a web page whose start URI and optional action-bar title come from the fragment's
 * navigation arguments. Both the URI and the parsed args are lazy: getStartUri resolves the URI on
 * first call by reading the navArgs URL and, if that is null, the bundle's "url" parcelable.
 * onCreate reads the same args to set the host activity's action-bar title when one is given.
 */
package com.lansavio.mobile.infrastructure.fragments;

import android.net.Uri;
import android.os.Bundle;

import com.lansavio.mobile.login.WebAuthenticator;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppUtils2;
import unnamed.ChannelHolder;
import kotlin.Lazy;
import androidx.fragment.app.FragmentFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.LinkProcessorFactory;
import androidx.navigation.NavArgsLazy;
import unnamed.PresetWebFragmentArgs;
import androidx.appcompat.app.ActionBar;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import unnamed.UsageReporter;

public final class PresetWebFragment extends BaseWebFragment {
    public final Lazy uri;
    public final NavArgsLazy navArgs;

    public PresetWebFragment(ViewModelProvider.Factory factory, UsageReporter usageReporter,
            LinkProcessorFactory linkProcessorFactory, ChannelHolder signOutAuthority,
            WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        // These checks run only after the super call, so the base class receives the arguments
        // before they are validated.
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
        Intrinsics.checkNotNullParameter(linkProcessorFactory, "linkProcessorFactory");
        Intrinsics.checkNotNullParameter(signOutAuthority, "signOutAuthority");
        Intrinsics.checkNotNullParameter(webAuthenticator, "webAuthenticator");

        // Prefers the navigation argument and falls back to the "url" entry of the arguments bundle.
        final class UriProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reading navArgs parses PresetWebFragmentArgs from the arguments bundle through
                // FragmentArgumentsProducer, which throws IllegalStateException when the fragment
                // has no arguments.
                Uri value = ((PresetWebFragmentArgs) ((Lazy) PresetWebFragment.this.navArgs).getValue()).url;
                if (value == null) {
                    Bundle arguments = PresetWebFragment.this.getArguments();
                    if (arguments == null) {
                        value = null;
                    } else {
                        value = (Uri) arguments.getParcelable("url");
                    }
                }
                return value;
            }

            public UriProducer() {
                super(0);
            }
        }
        // uri is created before navArgs is assigned; this works because the lambda reads navArgs
        // only when first invoked, after the constructor has finished.
        uri = LazyKt.lazy(new UriProducer());
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PresetWebFragmentArgs.class),
                new FragmentArgumentsProducer(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the title
        String title = ((PresetWebFragmentArgs) navArgs.getValue()).title;
        // The title is applied only when present and when both the host activity and its action
        // bar exist; otherwise the existing title stays.
        if (title != null) {
            AppCompatActivity host = AppUtils2.getDispatcherElement(this);
            ActionBar progressHost;
            if (host == null) {
                progressHost = null;
            } else {
                progressHost = host.getSupportActionBar();
            }
            if (progressHost != null) {
                progressHost.setTitle(title);
            }
        }
    }

    @Override
    public Uri getStartUri() {
        // Null when neither the navigation argument nor the "url" bundle entry holds a URI.
        return (Uri) uri.getValue();
    }

    /**
     * Only holds the FragmentFactory it is given, rejecting null.
     */
    public static final class Factory {
        public final FragmentFactory fragmentFactory;

        public Factory(FragmentFactory fragmentFactory) {
            Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
            this.fragmentFactory = fragmentFactory;
        }
    }
}
