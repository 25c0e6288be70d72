/*
 * Position predicate doesFillRange hands to removeAll for spans whose flags are neither 18 nor 33
 * on a one-position range; for span range 3..7 it matches 4 through 7, so 3 stays, and 5..5
 * matches nothing.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute.formatters;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Lambda;

public final class RichTextAttributeFormatter$doesFillRange$1$2 extends Lambda implements Function1 {
    public final IntRange range;

    @Override
    public Object invoke(Object p1) {
        boolean r;
        int value;
        int first;

        value = ((Number) p1).intValue();
        first = range.getFirst();
        // In the range, but not its first position.
        r = (value <= range.getLast() && first <= value) && value != first;

        return r;
    }

    public RichTextAttributeFormatter$doesFillRange$1$2(IntRange range) {
        super(1);
        this.range = range;
    }
}
