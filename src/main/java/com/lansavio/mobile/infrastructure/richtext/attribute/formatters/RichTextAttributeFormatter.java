/*
 * Checks whether rich-text attributes cover a range of an EditText's text that each subclass picks
 * through getRange. filterSpans keeps the spans in a range that any given attribute's span filter
 * accepts; doesFillRange tests whether those spans together cover every position of getRange, with
 * flag rules when that range is one position. doesAttributeFillRange chains the two for one
 * attribute.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute.formatters;

import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import unnamed.ListUtils;
import unnamed.MiscUtils;
import unnamed.RichTextAttribute;

/**
 * Base class for formatters that work with {@link RichTextAttribute}s in an input field.
 */
public abstract class RichTextAttributeFormatter {

    public final EditText inputField;

    public RichTextAttributeFormatter(EditText inputField)  {
        this.inputField = inputField;
    }

    /**
     * Called once to build the position list and up to twice per span in doesFillRange, so it
     * should return the same range throughout.
     */
    public abstract IntRange getRange();

    public final boolean doesFillRange(List<?> spans)  {
        boolean r;
        List list;
        IntRange range;
        Object span;
        Iterator iterator;
        int spacniFlags;
        Collection collection;

        // Every position of getRange(), inclusive, as a mutable list; each span strikes out what
        // it covers, and an empty list means full coverage, so no spans returns true only for an
        // empty range.
        list = CollectionsKt.toMutableList((Iterable) getRange());

        iterator = spans.iterator();
        for (;;) {
            if (!iterator.hasNext()) {
                r = list.isEmpty();
                break;
            }
            span = iterator.next();
            range = new IntRange(inputField.getText().getSpanStart(span), inputField.getText().getSpanEnd(span));
            spacniFlags = inputField.getText().getSpanFlags(span);
            // 18 is SPAN_INCLUSIVE_INCLUSIVE, 33 is SPAN_EXCLUSIVE_EXCLUSIVE; for a collapsed
            // range the span's end points count only as its flags allow.
            if ((spacniFlags == 18) || (getRange().getFirst() != getRange().getLast())) {
                // Removes whatever toCollectionForCombine builds from the span range and the list.
                collection = CollectionUtilsKt.toCollectionForCombine(range, list);
                TypeIntrinsics.asMutableCollection(list).removeAll(collection);
            } else if (spacniFlags == 33) {
                // Example: range 5..5 with a flags-33 span 2..5 leaves 5 in the list, so the
                // result is false; a span 5..9 removes it.
                CollectionsKt.removeAll(
                        list,
                        new RichTextAttributeFormatter$doesFillRange$1$1(range)
                );
            } else {
                CollectionsKt.removeAll(
                        list,
                        new RichTextAttributeFormatter$doesFillRange$1$2(range)
                );
            }
        }
        
        return r;
    }

    /**
     * Calls {@link #filterSpans}, taking {@link #getRange()} as the range when bit 2 of {@code mask} is set.
     */
    public static List<Object> filterSpansDefault(RichTextAttributeFormatter formatter, List<? extends RichTextAttribute> attributes, IntRange range, int mask, Object marker) {
        return formatter.filterSpans(attributes, (mask & 2) != 0 ? formatter.getRange() : range);
    }

    public final List<Object> filterSpans(final List<? extends RichTextAttribute> attributes, final IntRange range) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(range, "range");

        final Spanned spanned = (Spanned) inputField.getText();
        Intrinsics.checkNotNullExpressionValue(spanned, "inputField.text");
        Object[] spans = spanned.getSpans(range.getFirst(), range.getLast(), Object.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
        
        List<Object> result = new ArrayList<>();

        for (Object span : spans) {
            boolean h = false;
            for (RichTextAttribute attribute : attributes) {
                // A span is kept once if any attribute's filter returns true, so an empty
                // attribute list gives an empty result; each filter must return a Boolean.
                if ((Boolean) attribute.spanFilter().invoke(span)) {
                    h = true;
                    break;
                }
            }
            if (h) {
                result.add(span);
            }
        }

        return result;
    }

    public final boolean doesAttributeFillRange(final RichTextAttribute attribute) {
        // Mask 2 swaps the null range for getRange(), so this asks whether spans matching the one
        // attribute cover every position of getRange().
        return doesFillRange(filterSpansDefault(this, MiscUtils.singletonListOf(attribute), null, 2, null));
    }
    
}
