package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import unnamed.Dm0;
import unnamed.MessageBuilder4;
import unnamed.RichTextFormatter;
import unnamed.jP;
import unnamed.lE;
import unnamed.rL;
import unnamed.yJ;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$2 extends rL implements lE {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$2() {
        super(3);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        yJ intRange = (yJ) obj2;
        jP.j(editable, "editable");
        jP.j(intRange, "range");
        jP.j(obj3, "span");
        String url = ((URLSpan) obj3).getURL();
        // A null URL is passed on as null rather than skipped; a non-null URL is HTML-encoded so
        // quotes and ampersands in it cannot end the href attribute early.
        RichTextFormatter.wrapWithTags(editable, intRange, MessageBuilder4.concat("<a href=\"", url == null ? null : TextUtils.htmlEncode(url), "\">"), "</a>");
        return Dm0.a;
    }
}
