/*
 * A single shared predicate that answers whether a span is a URLSpan, returning the result boxed
 * as a Boolean; a null argument is rejected by the not-null check before the type test.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute;

import android.text.style.URLSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkAttribute$spanFilter$1 extends Lambda implements Function1 {
    public static final LinkAttribute$spanFilter$1 INSTANCE = new LinkAttribute$spanFilter$1();
    
    @Override
    public Object invoke(Object p1) {
        boolean r;
        
        Intrinsics.checkNotNullParameter(p1, "it");
        r = p1 instanceof URLSpan;
        
        return r;
    }
    
    public LinkAttribute$spanFilter$1() {
        super(1);
    }
}
