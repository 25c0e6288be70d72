/*
 * Converts a range to an HTML ordered list: it drops a trailing newline, adds </ol> at the range's
 * end, wraps each line inside in <li> and </li>, and adds <ol> at the start.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import kotlin.Unit;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$10 extends Lambda implements Function3 {

    public final Editable $text;

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$10(Editable editable) {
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
        // The length check uses the captured text rather than the argument, and it runs first so
        // that charAt only reads the range's last index when that index lies inside the captured
        // text.
        if (intRange.getLast() < this.$text.length() && editable.charAt(intRange.getLast()) == '\n') {
            int i = intRange.getLast();
            editable.delete(i, i + 1);
        }
        // Tags are inserted back to front, so inserting </ol> at the end leaves range.first still
        // pointing at the list's first character.
        editable.insert(intRange.getLast(), "</ol>");
        RichTextFormatter.wrapLinesWithTags(editable, intRange, "<li>", "</li>");
        editable.insert(intRange.getFirst(), "<ol>");
        return Unit.INSTANCE;
    }
}
