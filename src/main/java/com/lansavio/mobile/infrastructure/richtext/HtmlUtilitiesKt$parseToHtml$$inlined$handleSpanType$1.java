package com.lansavio.mobile.infrastructure.richtext;

import android.text.style.URLSpan;

import unnamed.VD;
import unnamed.jP;
import unnamed.rL;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$1 extends rL implements VD {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$1() {
        super(1);
    }

    @Override
    public Object n(Object obj) {
        jP.j(obj, "span");
        return obj instanceof URLSpan;
    }
}
