package com.lansavio.mobile.infrastructure.richtext;

import android.text.style.ImageSpan;

import unnamed.VD;
import unnamed.jP;
import unnamed.rL;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$3 extends rL implements VD {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$3() {
        super(1);
    }

    @Override
    public Object n(Object obj) {
        // Returns true only for ImageSpan instances or their subclasses; any other span yields
        // false.
        jP.j(obj, "span");
        return obj instanceof ImageSpan;
    }
}
