/*
 * Applies HeaderLevel.HEADING1 to the given range of the editable through
 * RichTextFormatter.applyHeaderLevel and returns Unit. Unlike the tag handlers it inserts no HTML
 * text itself, and the span argument is only checked for null.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute;
import com.lansavio.mobile.infrastructure.richtext.headerlevel.HeaderLevel;

import kotlin.Unit;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$5 extends Lambda implements Function3 {

    /**
     * A single shared instance serves every call, because the handler captures no text.
     */
    public static final HtmlUtilitiesKt$parseToHtml$spanHandlers$5 INSTANCE = new HtmlUtilitiesKt$parseToHtml$spanHandlers$5();

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$5() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        // This cast fails with ClassCastException when the second argument is not an IntRange.
        IntRange intRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "text");
        Intrinsics.checkNotNullParameter(intRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "$noName_2");
        HeaderLevelAttribute attribute = HeaderLevelAttribute.H1_HEADER_LEVEL;
        RichTextFormatter.applyHeaderLevel(editable, HeaderLevel.HEADING1, intRange);
        return Unit.INSTANCE;
    }
}
