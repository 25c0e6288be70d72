package com.lansavio.mobile.infrastructure.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

import com.lansavio.mobile.Application;
import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.richtext.headerlevel.HeaderLevel;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * A subclass of {@link RelativeSizeSpan} that will apply a specific typeface along with the size.
 */
public final class HeaderLevelSpan extends RelativeSizeSpan {

    public final HeaderLevel level;
    public final Typeface typeface;

    /**
     * Constructs a {@link HeaderLevelSpan} given a {@link HeaderLevel}.
     * @param level the header level to associate with this span.
     */
    public HeaderLevelSpan(HeaderLevel level) {
        // The size factor comes from the level. NORMAL's 1f leaves the text size unchanged.
        super(level.relativeSize);
        this.level = level;
        // The font is loaded once per span through the Application instance, so that instance must
        // exist before any span is built.
        typeface = ResourcesCompat.getFont(Application.getInstance(), R.font.source_sans_pro_semibold);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // NORMAL keeps the paint's current typeface. Every other level draws semibold.
        if (level != HeaderLevel.NORMAL) {
            ds.setTypeface(typeface);
        }

        // RelativeSizeSpan multiplies the paint's text size by relativeSize. The typeface set
        // above is left untouched.
        super.updateDrawState(ds);
    }

}
