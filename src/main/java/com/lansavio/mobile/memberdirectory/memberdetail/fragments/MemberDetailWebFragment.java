/*
 * Web fragment that opens one member's detail page and closes itself when the page reports it is
 * done. Navigation arguments are read lazily through NavArgsLazy. The start URI is built from them
 * on first request and then cached. onViewCreated connects the chmsNavigation bridge command to
 * ChmsNavigationListener, which pops the back stack on a "done" command.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.infrastructure.fragments.BaseWebFragment;
import com.lansavio.mobile.login.WebAuthenticator;

import unnamed.BridgeCommander;
import unnamed.ChannelHolder;
import kotlin.jvm.functions.Function0;
import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LinkProcessorFactory;
import unnamed.MemberDetailArgs;
import com.squareup.moshi.Moshi;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;
import unnamed.ServiceLocator;
import unnamed.UsageReporter;

public final class MemberDetailWebFragment extends BaseWebFragment {

    public final Lazy uriLazy;
    public final NavArgsLazy navArgsLazy;
    public final Moshi moshi;

    public MemberDetailWebFragment(ServiceLocator factory, UsageReporter usageReporter, LinkProcessorFactory linkProcessorFactory, ChannelHolder signOutAuthority, WebAuthenticator webAuthenticator, Moshi moshi) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        this.moshi = moshi;
        // NavArgsLazy pulls the Bundle through MemberDetailArgumentsProvider only when getValue is
        // first called, so the fragment can be constructed before it has arguments.
        this.navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MemberDetailArgs.class), new MemberDetailArgumentsProvider(this));

        /**
         * Builds the member detail page URI from the navigation arguments.
         */
        final class UriInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                Uri uri = Uri.parse("https://community.example/" + ((MemberDetailArgs) MemberDetailWebFragment.this.navArgsLazy.getValue()).orgName + "/people/details/" + ((MemberDetailArgs) MemberDetailWebFragment.this.navArgsLazy.getValue()).personId);
                return uri;
            }

            public UriInitializer() {
                super(0);
            }
        }
        this.uriLazy = LazyKt.lazy(new UriInitializer());
    }

    @Override
    public boolean getEnabled() {
        return false;
    }

    @Override

    public Uri getStartUri() {
        return (Uri) this.uriLazy.getValue();
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is requested each time the view is created, and the listener uses it for
        // every command it parses.
        JsonAdapter<DirectoryNavigationDetails> adapter = this.moshi.adapter(DirectoryNavigationDetails.class);
        BridgeCommander bridgeCommander = this.bridgeCommander;
        // With no bridge commander, no handler is registered and "done" commands from the page
        // have no effect.
        if (bridgeCommander != null) {
            bridgeCommander.register("chmsNavigation", new ChmsNavigationListener(adapter, this));
        }
    }
}
