package com.lansavio.mobile.infrastructure.richtext;

import unnamed.MentionAccountSpan;
import unnamed.VD;
import unnamed.jP;
import unnamed.rL;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$5 extends rL implements VD {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$5() {
        super(1);
    }

    @Override
    public Object n(Object obj) {
        // Returns true only for MentionAccountSpan instances or their subclasses; any other span
        // yields false.
        jP.j(obj, "span");
        return obj instanceof MentionAccountSpan;
    }
}
