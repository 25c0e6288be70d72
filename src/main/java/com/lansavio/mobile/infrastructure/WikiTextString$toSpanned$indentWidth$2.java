/*
 * A zero-argument function that reads the indent width dimension from the context's resources on
 * each call and returns it as a boxed whole number of pixels.
 */
package com.lansavio.mobile.infrastructure;

import android.content.Context;

import com.lansavio.mobile.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WikiTextString$toSpanned$indentWidth$2 extends Lambda implements Function0 {

    public final Context context;

    public WikiTextString$toSpanned$indentWidth$2(
        Context context
    ) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // getDimension yields a float that is already scaled to the screen, and the cast truncates
        // it: 24.9 becomes 24.
        return (int) this.context.getResources().getDimension(
            R.dimen.indent_width
        );
    }
}
