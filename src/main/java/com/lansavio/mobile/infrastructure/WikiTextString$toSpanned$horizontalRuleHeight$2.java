/*
 * A zero-argument function that reads the horizontal rule height dimension from the context's
 * resources on each call.
 */
package com.lansavio.mobile.infrastructure;

import android.content.Context;

import com.lansavio.mobile.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WikiTextString$toSpanned$horizontalRuleHeight$2 extends Lambda implements Function0 {

    public final Context context;

    public WikiTextString$toSpanned$horizontalRuleHeight$2(
        Context context
    ) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Unlike its sibling providers, this one skips the int cast, so it returns a boxed Float
        // that keeps fractions such as 1.5 pixels.
        return this.context.getResources().getDimension(
            R.dimen.horizontal_rule_height
        );
    }
}
