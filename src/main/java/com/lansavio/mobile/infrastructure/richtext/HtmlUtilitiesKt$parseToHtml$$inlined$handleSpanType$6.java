/*
 * Converts a mention span into an HTML anchor whose href is a slash followed by the mentioned
 * account's id, and wraps the span's range with that opening tag and </a>. It reads the mention
 * held by the span and edits the text only when that mention is an account mention.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import com.lansavio.repository.models.mention.Mention;

import unnamed.CacheKeyBuilder;
import kotlin.Unit;
import unnamed.MentionAccountSpan;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$6 extends Lambda implements Function3 {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$6() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        IntRange intRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "editable");
        Intrinsics.checkNotNullParameter(intRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "span");
        Mention mention = ((MentionAccountSpan) obj3).mention;
        // Any other kind of mention, or a null one (instanceof is false for null), returns Unit
        // and leaves the editable unchanged.
        if (mention instanceof Mention.Account) {
            RichTextFormatter.wrapWithTags(editable, intRange, CacheKeyBuilder.buildKey("<a href=\"/", ((Mention.Account) mention).accountId, "\">"), "</a>");
        }
        return Unit.INSTANCE;
    }
}
