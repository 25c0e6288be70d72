/*
 * Text span that gives a run of text a fixed color, size and font, each read once from resources
 * in the constructor. Both the draw pass and the measure pass apply the same three values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.lansavio.mobile.R;

public final class EventDateSpan extends MetricAffectingSpan {
    public final int color;
    public final float textSize;
    public final Typeface typeface;

    public EventDateSpan(Context context) {
        this.color = context.getColor(R.color.gray7);
        // getDimension returns a pixel value as a float, already scaled for the display's density.
        this.textSize = context.getResources().getDimension(R.dimen.event_date_text_size);
        this.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setColor(this.color);
        textPaint.setTextSize(this.textSize);
        textPaint.setTypeface(this.typeface);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setColor(this.color);
        textPaint.setTextSize(this.textSize);
        textPaint.setTypeface(this.typeface);
    }
}
