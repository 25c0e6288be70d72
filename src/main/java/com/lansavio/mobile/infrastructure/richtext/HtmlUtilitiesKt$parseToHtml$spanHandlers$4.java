/*
 * Converts a centred range to HTML by wrapping each of its lines in a block tag styled text-align:
 * center. The tag name comes from the first HeaderLevelSpan that the captured text holds over the
 * range: p, h1, h2 or h3 according to the level's ordinal. When no such span is found, each line
 * gets a centred p tag.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import com.lansavio.mobile.infrastructure.spans.HeaderLevelSpan;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import unnamed.MessageBuilder4;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$4 extends Lambda implements Function3 {

    /**
     * The text this handler was built with; header spans are looked up here, while the tags are
     * written into the editable passed to invoke.
     */
    public final Editable $text;

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$4(Editable editable) {
        super(3);
        this.$text = editable;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        IntRange intRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "text");
        Intrinsics.checkNotNullParameter(intRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "$noName_2");
        Editable editable2 = this.$text;
        int i = intRange.getFirst();
        int i2 = intRange.getLast();
        Object[] spans = editable2.getSpans(i, i2, HeaderLevelSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
        HeaderLevelSpan headerLevelSpan = (HeaderLevelSpan) ArraysKt.firstOrNull(spans);
        if (headerLevelSpan != null) {
            // For example, a level with ordinal 2 puts <h2 style="text-align: center;"> before
            // each line and </h2> after it.
            int ordinal = headerLevelSpan.level.ordinal();
            // Ordinal 0 maps to p, 1 to h1, 2 to h2 and 3 to h3. Any higher ordinal leaves str
            // null and throws NoWhenBranchMatchedException.
            String str = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : "h3" : "h2" : "h1" : "p";
            if (str == null) {
                throw new NoWhenBranchMatchedException();
            }
            RichTextFormatter.wrapLinesWithTags(editable, intRange, MessageBuilder4.concat("<", str, " style=\"text-align: center;\">"), MessageBuilder4.concat("</", str, ">"));
            // Once its lines are tagged, the header span that was used is removed from the
            // editable argument.
            editable.removeSpan(headerLevelSpan);
        } else {
            RichTextFormatter.wrapLinesWithTags(editable, intRange, "<p style=\"text-align: center;\">", "</p>");
        }
        return Unit.INSTANCE;
    }
}
