/*
 * Link formatting attribute that carries a URL: createSpan builds a URLSpan from the stored url,
 * and spanFilter returns the shared URLSpan predicate, so span matching ignores which URL a span
 * holds.
 */
package com.lansavio.mobile.infrastructure.richtext.attribute;

import android.text.style.URLSpan;

import java.util.List;

import kotlin.jvm.functions.Function1;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RichTextAttribute;

public final class LinkAttribute implements RichTextAttribute {

    public final String url;

    /**
     * Shared empty list; a link attribute exposes no values.
     */
    public final List<Object> values = Collections.emptyList();

    public LinkAttribute(String url, int defaults) {
        String value;
        // Bit 1 of defaults selects the empty default URL.
        if ((defaults & 1) != 0) {
            value = "";
        } else {
            value = url;
        }
        // The null check runs on the chosen value, so LinkAttribute(null, 1) yields url "" while
        // LinkAttribute(null, 0) throws.
        Intrinsics.checkNotNullParameter(value, "url");
        this.url = value;
    }

    /** A link attribute with no url yet (the empty url). */
    public LinkAttribute() {
        this("");
    }

    public LinkAttribute(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public List<Object> getValues() {
        return values;
    }

    @Override
    public Object createSpan() {
        return new URLSpan(url);
    }

    @Override
    public Function1 spanFilter() {
        return LinkAttribute$spanFilter$1.INSTANCE;
    }

}
