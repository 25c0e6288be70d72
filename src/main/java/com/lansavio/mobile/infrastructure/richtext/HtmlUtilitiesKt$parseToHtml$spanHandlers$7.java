package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute;
import com.lansavio.mobile.infrastructure.richtext.headerlevel.HeaderLevel;

import unnamed.Dm0;
import unnamed.RichTextFormatter;
import unnamed.jP;
import unnamed.lE;
import unnamed.rL;
import unnamed.yJ;

public final class HtmlUtilitiesKt$parseToHtml$spanHandlers$7 extends rL implements lE {

    public static final HtmlUtilitiesKt$parseToHtml$spanHandlers$7 INSTANCE = new HtmlUtilitiesKt$parseToHtml$spanHandlers$7();

    public HtmlUtilitiesKt$parseToHtml$spanHandlers$7() {
        super(3);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        yJ intRange = (yJ) obj2;
        jP.j(editable, "text");
        jP.j(intRange, "range");
        jP.j(obj3, "$noName_2");
        HeaderLevelAttribute attribute = HeaderLevelAttribute.H3_HEADER_LEVEL;
        // Every span routed here is treated as HEADING3. The span itself is not read, and since
        // the handler holds no state it is shared through INSTANCE.
        RichTextFormatter.applyHeaderLevel(editable, HeaderLevel.HEADING3, intRange);
        return Dm0.a;
    }
}
