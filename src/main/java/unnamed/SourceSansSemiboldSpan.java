/*
 * Text span that applies the font resource R.font.source_sans_pro_semibold, loaded once in the
 * constructor, when text is drawn and when it is measured.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.res.ResourcesCompat;

import com.lansavio.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSansSemiboldSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public SourceSansSemiboldSpan(Context context) {
        this.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // Intrinsics.checkNotNullParameter rejects a null paint with an exception before the
        // typeface is applied.
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }

    /**
     * Setting the same typeface for measurement keeps text widths and line breaks consistent with
     * what updateDrawState draws.
     */
    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }
}
