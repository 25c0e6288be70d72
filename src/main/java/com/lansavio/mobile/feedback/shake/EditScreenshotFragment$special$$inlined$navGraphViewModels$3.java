/*
 * Picks a value in two steps. If the TD producer exists and returns non-null, its result is used.
 * Otherwise the result of U50.a on the stored wL, followed by .a(), is used.
 */
package com.lansavio.mobile.feedback.shake;

import unnamed.TD;
import unnamed.U50;
import unnamed.Yo0;
import unnamed.rL;
import unnamed.wL;

public final class EditScreenshotFragment$special$$inlined$navGraphViewModels$3 extends rL implements TD {
    public final TD $viewModelFactoryProducer;
    public final wL $navGraphEntry$delegate;

    @Override
    public Object invoke() {
        TD producer = this.$viewModelFactoryProducer;
        Yo0 factory;
        // A missing producer and a producer that returns null both end up at the fallback.
        if (producer == null) {
            factory = null;
        } else {
            // The cast fails with ClassCastException if the producer returns anything other than a
            // Yo0.
            factory = (Yo0) producer.invoke();
        }
        return factory == null ? U50.a(this.$navGraphEntry$delegate).a() : factory;
    }

    public EditScreenshotFragment$special$$inlined$navGraphViewModels$3(TD viewModelFactoryProducer, wL navGraphEntry) {
        super(0);
        this.$viewModelFactoryProducer = viewModelFactoryProducer;
        this.$navGraphEntry$delegate = navGraphEntry;
    }
}
