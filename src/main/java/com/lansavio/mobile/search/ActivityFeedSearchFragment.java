/*
 * Search screen for user and group accounts. The constructor passes the shared searchOptions and
 * the usage reporter to SearchFragment, and the overridden hooks add a chip to the search toolbar.
 * onViewCreated sets the query hint and looks up the chip, onQueryChanged shows the chip only for
 * non-blank text, and onQuerySubmitted logs each submitted query. The chip reference lives from
 * onViewCreated until onDestroyView, and every use checks it for null.
 */
package com.lansavio.mobile.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.repository.models.accounts.AccountKind;
import com.google.android.material.chip.Chip;

import java.util.EnumSet;

import unnamed.AccountListOptions;
import unnamed.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ClickHandler2;
import kotlin.text.StringsKt;
import unnamed.UsageReporter;
import kotlin.Pair;

/**
 * A fragment to search for users and groups.
 */
public final class ActivityFeedSearchFragment extends SearchFragment {

    public ActivityFeedSearchFragment(UsageReporter usageStatsReporter) {
        super(searchOptions, usageStatsReporter);
    }

    /**
     * Null before onViewCreated, after onDestroyView, and whenever the toolbar view is missing or
     * has no chip with that id.
     */
    public Chip searchPostsChip;

    // The last argument is the bit mask of the parameters left at their default values.
    public static final AccountListOptions searchOptions = new AccountListOptions(
            EnumSet.of(AccountKind.USER, AccountKind.GROUP),
            null,
            null,
            false,
            EnumSet.of(AccountKind.GROUP),
            false,
            null,
            null,
            238);

    @Override
    public void onDestroyView() {
        // The chip is cleared before the superclass tears the view down, so the fragment keeps no
        // reference into the destroyed view.
        searchPostsChip = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.hint_text_search));
        }
        searchPostsChip = searchToolbarView == null
                ? null
                : searchToolbarView.findViewById(R.id.search_posts_chip);

        if (searchPostsChip != null) {
            searchPostsChip.setOnClickListener(new ClickHandler2(this));
        }

    }

    @Override
    public void onQueryChanged(final String query) {
        if (searchPostsChip != null) {
            // A null or whitespace-only query such as "  " hides the chip entirely (GONE, so it
            // takes no space), while "cats" shows it.
            searchPostsChip.setVisibility(query == null || StringsKt.isBlank(query) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Logs DISCOVERY_SEARCH with a one-entry property map, for example {query=cats}, through the
     * object returned by getExtraOptions.
     */
    @Override
    public void onQuerySubmitted(final String query) {
        ((AnalyticsTracker) getExtraOptions()).trackWithProperties(
                UsageEvent.DISCOVERY_SEARCH,
                kotlin.collections.MapsKt.mapOf(new Pair("query", query))
        );
    }

}
