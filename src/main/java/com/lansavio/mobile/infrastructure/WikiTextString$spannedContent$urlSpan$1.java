/*
 * A clickable link span that opens its URL through the standard URLSpan behaviour. It then reports
 * the visit to analytics, tagged as arriving from sermon notes and carrying the link value.
 */
package com.lansavio.mobile.infrastructure;

import android.text.style.URLSpan;
import android.view.View;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;

import unnamed.AnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import unnamed.SerializableHolder;
import unnamed.UsageReporter;

public final class WikiTextString$spannedContent$urlSpan$1 extends URLSpan {

    public final UsageReporter usageReporter;

    public final SerializableHolder link;

    public WikiTextString$spannedContent$urlSpan$1(
        UsageReporter usageReporter,
        SerializableHolder link
    ) {
        // link.value must hold a String; otherwise this cast throws a ClassCastException during
        // construction.
        super((String) link.value);
        this.usageReporter = usageReporter;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        // The link is opened before the event is tracked, so if opening throws, nothing is
        // recorded.
        super.onClick(widget);

        ((AnalyticsTracker) usageReporter).trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_LIBRARY_REFERENCE,
            MapsKt.mapOf(new Pair[] {
                new Pair("arrivedBy", "sermon notes"),
                new Pair("link", this.link.value)
            })
        );
    }
}
