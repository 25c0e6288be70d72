package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import unnamed.Dm0;
import unnamed.MessageBuilder4;
import unnamed.jP;
import unnamed.lE;
import unnamed.rL;
import unnamed.vJ;
import unnamed.yJ;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$4 extends rL implements lE {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$4() {
        super(3);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        vJ mutableTextRange = (yJ) obj2;
        jP.j(editable, "editable");
        jP.j(mutableTextRange, "range");
        jP.j(obj3, "span");
        ImageSpan imageSpan = (ImageSpan) obj3;
        // Images without a source are left as they are. Otherwise the characters from range.d to
        // range.e are replaced, not wrapped, by an img tag whose source is HTML-encoded.
        if (imageSpan.getSource() != null) {
            editable.replace(mutableTextRange.d, mutableTextRange.e, MessageBuilder4.concat("<img src=\"", TextUtils.htmlEncode(imageSpan.getSource()), "\">"));
        }
        return Dm0.a;
    }
}
