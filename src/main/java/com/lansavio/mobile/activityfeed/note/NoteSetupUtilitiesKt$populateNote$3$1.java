package com.lansavio.mobile.activityfeed.note;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.lansavio.mobile.R;

import unnamed.Checks;
import unnamed.Dm0;
import unnamed.TD;
import unnamed.jP;
import unnamed.rL;

public final class NoteSetupUtilitiesKt$populateNote$3$1 extends rL implements TD {
    public final View anchorView;
    public final Integer messageResId;

    @Override
    public Object invoke() {
        Checks.showSnackbar(anchorView, R.string.error_opening_external_url, 0, snackbar -> {
            BaseTransientBottomBar bar = (Snackbar) snackbar;
            jP.j(bar, "$this$showSnackbar");
            // When messageResId is null, f is skipped and the bar stays as showSnackbar built it
            // with the external-URL error string.
            if (messageResId != null) {
                bar.f(messageResId);
            }
            return Dm0.a;
        }, 4);
        return Dm0.a;
    }

    /**
     * messageResId may be null. anchorView is handed straight to showSnackbar.
     */
    public NoteSetupUtilitiesKt$populateNote$3$1(View anchorView, Integer messageResId) {
        super(0);
        this.anchorView = anchorView;
        this.messageResId = messageResId;
    }
}
