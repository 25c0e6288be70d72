/*
 * When invoked, shows a long snackbar on anchorView with the external-URL error string, passing a
 * lambda that may anchor the bar to a view.
 */
package com.lansavio.mobile.activityfeed.note;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.lansavio.mobile.R;

import unnamed.SnackbarExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteSetupUtilitiesKt$populateNote$3$1 extends Lambda implements Function0 {
    public final View anchorView;
    public final Integer messageResId;

    @Override
    public Object invoke() {
        // The lambda receives the Snackbar and returns Unit; the null argument is passed through
        // to showSnackbar unchanged.
        SnackbarExtensionsKt.showSnackbar(anchorView, R.string.error_opening_external_url, Snackbar.LENGTH_LONG, null, snackbar -> {
            BaseTransientBottomBar bar = (Snackbar) snackbar;
            Intrinsics.checkNotNullParameter(bar, "$this$showSnackbar");
            // When messageResId is null, no anchor is set and the bar stays as showSnackbar built it
            // with the external-URL error string.
            if (messageResId != null) {
                // The Integer is unboxed and passed to setAnchorView(int), which takes the id of
                // the view the bar is placed above.
                bar.setAnchorView(messageResId);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 goes to super, matching invoke, which takes no arguments.
     */
    public NoteSetupUtilitiesKt$populateNote$3$1(View anchorView, Integer messageResId) {
        super(0);
        this.anchorView = anchorView;
        this.messageResId = messageResId;
    }
}
