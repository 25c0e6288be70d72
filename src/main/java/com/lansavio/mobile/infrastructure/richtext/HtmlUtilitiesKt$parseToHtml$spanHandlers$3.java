package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import unnamed.Dm0;
import unnamed.RichTextFormatter;
import unnamed.jP;
import unnamed.lE;
import unnamed.rL;
import unnamed.yJ;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$3 extends rL implements lE {

    /**
     * Holds no state, so one shared INSTANCE serves every call.
     */
    public static final HtmlUtilitiesKt$parseToHtml$spanHandlers$3 INSTANCE = new HtmlUtilitiesKt$parseToHtml$spanHandlers$3();

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$3() {
        super(3);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        yJ intRange = (yJ) obj2;
        jP.j(editable, "text");
        jP.j(intRange, "range");
        jP.j(obj3, "$noName_2");
        // The span is read only by jP.j; the range is wrapped in <u> and </u> whatever the span
        // holds.
        RichTextFormatter.wrapWithTags(editable, intRange, "<u>", "</u>");
        return Dm0.a;
    }
}
