package com.lansavio.mobile.infrastructure;

import android.content.Context;

import com.lansavio.mobile.R;

import unnamed.Lambda;
import unnamed.Listener;

public final class WikiTextString$toSpanned$quoteMarkerGapWidth$2 extends Lambda implements Listener {

    public final Context context;

    public WikiTextString$toSpanned$quoteMarkerGapWidth$2(
        Context context
    ) {
        // Zero-argument lambda.
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Gap width in pixels, cast to int, so 8.6 becomes 8. It is looked up again on each
        // invoke.
        return (int) this.context.getResources().getDimension(
            R.dimen.quote_marker_gap_width
        );
    }
}
