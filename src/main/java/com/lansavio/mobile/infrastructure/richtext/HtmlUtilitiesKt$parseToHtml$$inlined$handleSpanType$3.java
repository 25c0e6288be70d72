/*
 * Predicate over spans: it returns true only for an ImageSpan, including subclasses, and false for
 * any other object, while a null span is rejected with an exception by the not-null check.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.style.ImageSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$3 extends Lambda implements Function1 {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$3() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "span");
        return obj instanceof ImageSpan;
    }
}
