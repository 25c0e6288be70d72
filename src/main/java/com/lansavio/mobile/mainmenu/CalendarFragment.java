/*
 * A web fragment that starts on the community calendar, opened in list view through the view=List
 * query parameter. The constructor passes its five dependencies to BaseWebFragment and parses the
 * calendar address once. getStartUri then hands back that stored value.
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

public final class CalendarFragment extends BaseWebFragment {
    /**
     * Parsed once in the constructor, so getStartUri returns this same instance every time instead
     * of parsing again.
     */
    public final Uri calendarUri;

    public CalendarFragment(@NotNull ViewModelProvider.Factory factory, @NotNull UsageReporter usageReporter, @NotNull LinkProcessorFactory linkProcessorFactory, @NotNull ChannelHolder signOutAuthority, @NotNull WebAuthenticator webAuthenticator) {
        super(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator);
        this.calendarUri = Uri.parse("https://community.example/calendar?view=List");
    }

    @NotNull
    @Override
    public Uri getStartUri() {
        return this.calendarUri;
    }
}
