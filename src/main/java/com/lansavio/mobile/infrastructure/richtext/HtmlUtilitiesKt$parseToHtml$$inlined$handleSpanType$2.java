/*
 * Writes a link span out as HTML by wrapping the given text range in an opening anchor tag that
 * carries the span's URL and a closing </a> tag, using RichTextFormatter.wrapWithTags. The span is
 * cast to URLSpan, so a span of any other type fails with ClassCastException before the editable
 * is touched.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import kotlin.Unit;
import unnamed.MessageBuilder4;
import unnamed.RichTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$2 extends Lambda implements Function3 {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$2() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        IntRange intRange = (IntRange) obj2;
        Intrinsics.checkNotNullParameter(editable, "editable");
        Intrinsics.checkNotNullParameter(intRange, "range");
        Intrinsics.checkNotNullParameter(obj3, "span");
        String url = ((URLSpan) obj3).getURL();
        // The URL is HTML-encoded before it goes into the href attribute; a null URL skips
        // htmlEncode and is passed to concat as null.
        RichTextFormatter.wrapWithTags(editable, intRange, MessageBuilder4.concat("<a href=\"", url == null ? null : TextUtils.htmlEncode(url), "\">"), "</a>");
        return Unit.INSTANCE;
    }
}
