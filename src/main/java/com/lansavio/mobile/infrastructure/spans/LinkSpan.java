package com.lansavio.mobile.infrastructure.spans;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.URLSpan;

import com.lansavio.mobile.R;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends {@link URLSpan} to add custom drawing code for link painting.
 */
public final class LinkSpan extends URLSpan {

    public final int color;

    public final Typeface typeface;

    /**
     * Constructs a {@link LinkSpan}.
     *
     * @param context the {@link Context} that is requesting the span.
     * @param url the URL to associate with the span.
     */
    public LinkSpan(Context context, String url) {
        super(url);
        // Color and font are resolved once, when the span is built. Context.getColor needs API 23
        // or later.
        color = context.getColor(R.color.lansavioBlue);
        typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Cleared explicitly so links draw without an underline.
        ds.setUnderlineText(false);
        ds.setColor(color);
        ds.setTypeface(typeface);
    }

}
