/*
 * Web fragment that opens a member profile page whose address depends on the personId navigation
 * argument. The arguments come lazily through NavArgsLazy and MemberProfileArgumentsProvider. The
 * start URI is built from them on the first getStartUri call and reused afterwards.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import android.net.Uri;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import unnamed.ChannelHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LinkProcessorFactory;
import unnamed.MemberProfileArgs;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;
import unnamed.ServiceLocator;
import unnamed.UriBuilders;
import unnamed.UsageReporter;

public final class MemberProfileFragment extends BaseWebFragment {

    public final Lazy uriLazy;
    public final NavArgsLazy navArgsLazy;

    public MemberProfileFragment(ServiceLocator factory, UsageReporter usageReporter, LinkProcessorFactory linkProcessorFactory, ChannelHolder signOutAuthority, WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        this.navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MemberProfileArgs.class), new MemberProfileArgumentsProvider(this));

        /**
         * uri for profile page
         */
        final class UriInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // UriBuilders.buildUri receives the base address, the personId and a constant
                // third string; unlike the detail page, no orgName goes into this address.
                return UriBuilders.buildUri("https://community.example/", ((MemberProfileArgs) MemberProfileFragment.this.navArgsLazy.getValue()).personId, "parse(this)");
            }

            public UriInitializer() {
                super(0);
            }
        }
        // Lazy initialisation keeps the argument read out of the constructor, so a missing Bundle
        // throws only when the URI is first needed.
        this.uriLazy = LazyKt.lazy(new UriInitializer());
    }

    @Override
    public Uri getStartUri() {
        return (Uri) this.uriLazy.getValue();
    }
}
