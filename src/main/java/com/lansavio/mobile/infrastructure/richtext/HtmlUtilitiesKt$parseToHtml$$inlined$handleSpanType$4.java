/*
 * Turns an image span into an HTML img tag whose src attribute is the span's source, HTML-encoded.
 * Unlike the link handler it does not wrap the range: Editable.replace swaps the characters from
 * range.first up to range.last for the tag text. The span is cast to ImageSpan, so a span of any
 * other type throws.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import kotlin.Unit;
import unnamed.MessageBuilder4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$4 extends Lambda implements Function3 {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$4() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        IntRange mutableTextRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "editable");
        Intrinsics.checkNotNullParameter(mutableTextRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "span");
        ImageSpan imageSpan = (ImageSpan) obj3;
        // A span with no source returns Unit without editing anything, so the range's characters
        // stay in the text as they are.
        if (imageSpan.getSource() != null) {
            editable.replace(mutableTextRange.getFirst(), mutableTextRange.getLast(), MessageBuilder4.concat("<img src=\"", TextUtils.htmlEncode(imageSpan.getSource()), "\">"));
        }
        return Unit.INSTANCE;
    }
}
