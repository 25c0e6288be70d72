package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;

import com.lansavio.repository.models.mention.Mention;

import unnamed.CacheKeyBuilder;
import unnamed.Dm0;
import unnamed.MentionAccountSpan;
import unnamed.RichTextFormatter;
import unnamed.jP;
import unnamed.lE;
import unnamed.rL;
import unnamed.yJ;

public final class HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$6 extends rL implements lE {
    public HtmlUtilitiesKt$parseToHtml$$inlined$handleSpanType$6() {
        super(3);
    }

    @Override
    public Object s(Object obj, Object obj2, Object obj3) {
        Editable editable = (Editable) obj;
        yJ intRange = (yJ) obj2;
        jP.j(editable, "editable");
        jP.j(intRange, "range");
        jP.j(obj3, "span");
        Mention mention = ((MentionAccountSpan) obj3).mention;
        // Only Mention.Account mentions become links, built from "<a href=\"/", the accountId and
        // the closing quote; any other kind of mention leaves the text without tags.
        if (mention instanceof Mention.Account) {
            RichTextFormatter.wrapWithTags(editable, intRange, CacheKeyBuilder.buildKey("<a href=\"/", ((Mention.Account) mention).accountId, "\">"), "</a>");
        }
        return Dm0.a;
    }
}
