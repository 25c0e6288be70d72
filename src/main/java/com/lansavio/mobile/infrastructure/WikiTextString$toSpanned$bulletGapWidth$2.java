package com.lansavio.mobile.infrastructure;

import android.content.Context;

import com.lansavio.mobile.R;

import unnamed.Lambda;
import unnamed.Listener;

public final class WikiTextString$toSpanned$bulletGapWidth$2 extends Lambda implements Listener {

    public final Context context;

    public WikiTextString$toSpanned$bulletGapWidth$2(
        Context context
    ) {
        // Zero-argument lambda.
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Pixel size truncated to int, so 12.7px gives 12. It is read from resources on every
        // invoke.
        return (int) this.context.getResources().getDimension(
            R.dimen.bullet_gap_width
        );
    }
}
