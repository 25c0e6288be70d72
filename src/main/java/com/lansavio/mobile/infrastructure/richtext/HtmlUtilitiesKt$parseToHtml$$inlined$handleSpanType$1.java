/*
 * Predicate over spans: it returns true only for a URLSpan, including subclasses, and false for
 * any other object, while a null span is rejected with an exception by the not-null check.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.style.URLSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$1 extends Lambda implements Function1 {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "span");
        return obj instanceof URLSpan;
    }
}
