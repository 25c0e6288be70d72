/*
 * Listener that keeps a screenshot ImageView and its EditScreenshotFragment. Callback a makes the
 * view visible and passes it to qZ.a, together with a ScreenshotAttachAction built from the view
 * and the fragment. Callbacks b, c and d change nothing on the view.
 */
package com.lansavio.mobile.feedback.shake;

import android.view.View;
import android.widget.ImageView;

import unnamed.BI;
import unnamed.CI;
import unnamed.DI;
import unnamed.ScreenshotAttachAction;
import unnamed.jP;
import unnamed.qZ;

public final class EditScreenshotFragment$ScreenshotLoadListener implements BI {
    public final ImageView screenshotView;
    public final EditScreenshotFragment fragment;

    @Override
    public void a(CI request, DI metadata) {
        jP.j(metadata, "metadata");
        View visibleView = this.screenshotView;
        jP.i(visibleView, "screenshotView");
        // 0 is View.VISIBLE, so the image is shown only when callback a runs.
        visibleView.setVisibility(0);
        ImageView attachedView = this.screenshotView;
        jP.i(attachedView, "screenshotView");
        EditScreenshotFragment screenshotFragment = this.fragment;
        qZ.a(attachedView, new ScreenshotAttachAction(attachedView, screenshotFragment));
    }

    @Override
    public void b(CI imageRequest, Throwable throwable) {
        // Apart from passing throwable to jP.j, the failure is ignored and the view keeps whatever
        // visibility it had.
        jP.j(throwable, "throwable");
    }

    @Override
    public void c(CI imageRequest) {
    }

    @Override
    public void d(CI imageRequest) {
    }

    public EditScreenshotFragment$ScreenshotLoadListener(ImageView screenshotView, EditScreenshotFragment fragment) {
        this.screenshotView = screenshotView;
        this.fragment = fragment;
    }
}
