/*
 * A function object that forwards each mention query string to onMentionQuery on the
 * EditorFragment it was built with.
 */
package com.lansavio.mobile.infrastructure.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class EditorFragment$setupMentionComposer$1$1$1 extends FunctionReferenceImpl implements Function1 {
    public EditorFragment$setupMentionComposer$1$1$1(Object receiver) {
        super(1, receiver, EditorFragment.class, "onMentionQuery", "onMentionQuery(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so any other type throws ClassCastException.
        String query = (String) obj;
        ((EditorFragment) this.receiver).onMentionQuery(query);
        return Unit.INSTANCE;
    }
}
