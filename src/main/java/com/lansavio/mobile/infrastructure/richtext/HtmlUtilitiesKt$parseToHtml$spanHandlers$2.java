/*
 * Italic handler for the HTML conversion: given the text being converted, a range and a span, it
 * wraps that range in <i> and </i> through RichTextFormatter.wrapWithTags, editing the editable in
 * place, and returns Unit.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import kotlin.Unit;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$2 extends Lambda implements Function3 {

    /**
     * A single shared instance serves every call, because the handler captures no text and keeps
     * no state.
     */
    public static final HtmlUtilitiesKt$parseToHtml$spanHandlers$2 INSTANCE = new HtmlUtilitiesKt$parseToHtml$spanHandlers$2();

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$2() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped, so a first argument that is not an Editable or a second
        // that is not an IntRange fails with ClassCastException before any tag is written.
        Editable editable = (Editable) obj;
        IntRange intRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "text");
        Intrinsics.checkNotNullParameter(intRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "$noName_2");
        // The span is read only by Intrinsics.checkNotNullParameter; the range is wrapped in <i>
        // and </i> whatever the span holds.
        RichTextFormatter.wrapWithTags(editable, intRange, "<i>", "</i>");
        return Unit.INSTANCE;
    }
}
