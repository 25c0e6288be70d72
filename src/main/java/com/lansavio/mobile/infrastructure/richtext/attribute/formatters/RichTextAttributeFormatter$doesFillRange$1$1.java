/*
 * Position predicate doesFillRange hands to removeAll when a span's flags equal 33; for span range
 * 3..7 it matches 3 through 6, so 7 stays in the list, and a one-position range 5..5 matches
 * nothing.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute.formatters;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Lambda;

public final class RichTextAttributeFormatter$doesFillRange$1$1 extends Lambda implements Function1 {
    public final IntRange range;

    @Override
    public Object invoke(Object p1) {
        boolean r;
        int value;
        int first;
        int last;

        value = ((Number) p1).intValue();
        first = range.getFirst();
        last = range.getLast();
        // In the range, but not its last position.
        r = (value <= last && first <= value) && value != last;

        return r;
    }

    public RichTextAttributeFormatter$doesFillRange$1$1(IntRange range) {
        super(1);
        this.range = range;
    }
}
