/*
 * Specialises the shared search screen so that it looks up group accounts only. A static options
 * object limits results to the GROUP kind, view setup adds a group-specific hint, and each
 * submitted query is sent to analytics with its text.
 */
package com.lansavio.mobile.groups;

import android.os.Bundle;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.search.SearchFragment;
import com.lansavio.repository.models.accounts.AccountKind;

import java.util.EnumSet;

import unnamed.AccountListOptions;
import unnamed.AnalyticsTracker;
import kotlin.Pair;
import unnamed.UsageReporter;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSearchFragment extends SearchFragment {

    // 238: bit mask of the constructor arguments left at their defaults
    public static final AccountListOptions searchOptions = new AccountListOptions(
        EnumSet.of(AccountKind.GROUP), null, null, false, EnumSet.of(AccountKind.GROUP), false, null, null, 238
    );

    /**
     * Every instance passes the same static options object, so a change to searchOptions affects
     * all group searches.
     */
    public GroupSearchFragment(UsageReporter usageStatsReporter) {
        super(searchOptions, usageStatsReporter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The base setup may leave searchView unset, and when it does no hint is applied.
        if (searchView != null) {
            // label the search view with the group search text
            searchView.setQueryHint(getString(R.string.label_find_groups));
        }
    }

    /**
     * Records one usage event whose property map holds the submitted text under the key "query".
     */
    @Override
    public void onQuerySubmitted(String query) {
        ((AnalyticsTracker) getExtraOptions()).trackWithProperties(
            UsageEvent.GROUPS_SEARCH_FOR_GROUP,
            kotlin.collections.MapsKt.mapOf(new Pair("query", query))
        );
    }
};
