/*
 * Callback for a shake-feedback screen that handles four value streams, chosen by classId: the
 * send result, the screenshot upload result, a busy flag and a screenshot key. Each path uses the
 * fragment and its view captured at construction. The two result paths clear their view-model
 * value back to null after handling it, and the busy path drives the progress indicator and send
 * button.
 */
package unnamed;

import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lansavio.mobile.R;
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment;
import com.lansavio.mobile.feedback.shake.ShakeFeedbackBlocks;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeFeedbackObserver implements ResultCallback2 {
    public final int classId;
    public final View view;
    public final ShakeFeedbackFragment fragment;

    public ShakeFeedbackObserver(View view, ShakeFeedbackFragment shakeFeedbackFragment, int i2) {
        this.classId = i2;
        this.view = view;
        this.fragment = shakeFeedbackFragment;
    }

    /**
     * Stores the same three values as the other constructor; only the parameter order differs.
     */
    public ShakeFeedbackObserver(ShakeFeedbackFragment shakeFeedbackFragment, View view, int i2) {
        this.classId = i2;
        this.fragment = shakeFeedbackFragment;
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                ShakeFeedbackFragment feedbackFragment = this.fragment;
                View view = this.view;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // Null is skipped, which includes the null written back after handling.
                if (bool == null) {
                    return;
                }
                // Success closes the hosting activity when there is one; failure shows an error
                // snackbar anchored to the send-button divider.
                if (bool.booleanValue()) {
                    Activity activity = feedbackFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    Snackbar make = Snackbar.make(view, R.string.label_error_sending_feedback, 0);
                    make.setAnchorView(R.id.divider_send_button);
                    make.show();
                }
                // Reset to null so the result is handled once; that null comes back through here
                // and returns early.
                feedbackFragment.getViewModel().getSendResult().setValue(null);
                return;
            case 1:
                View view2 = this.view;
                ShakeFeedbackFragment feedbackFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(view2, "$view");
                Intrinsics.checkNotNullParameter(feedbackFragment2, "this$0");
                if (bool2 == null) {
                    return;
                }
                // Only a failed upload gets a message; true goes straight to the reset.
                if (!bool2.booleanValue()) {
                    Snackbar make2 = Snackbar.make(view2, R.string.label_error_uploading_screenshot, 0);
                    make2.setAnchorView(R.id.divider_send_button);
                    make2.show();
                }
                feedbackFragment2.getViewModel().getImageUploadState().setValue(null);
                return;
            case 2:
                View view3 = this.view;
                ShakeFeedbackFragment feedbackFragment3 = this.fragment;
                // Not null-checked, so a null value throws NullPointerException when unboxed
                // below.
                Boolean busy = (Boolean) obj;
                Intrinsics.checkNotNullParameter(view3, "$view");
                Intrinsics.checkNotNullParameter(feedbackFragment3, "this$0");
                View progressView = view3.findViewById(R.id.progress_send_feedback);
                Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById<Progre\u2026d.progress_send_feedback)");
                // Busy shows the progress indicator (0) and blocks clicks; idle hides it (8) and
                // re-enables them.
                progressView.setVisibility(!busy.booleanValue() ? 8 : 0);
                Button sendFeedbackButton = feedbackFragment3.getSendFeedbackButton();
                if (sendFeedbackButton != null) {
                    sendFeedbackButton.setClickable(!busy.booleanValue());
                }
                // Button text uses lansavioBlue while busy and white otherwise.
                int i2 = busy.booleanValue() ? R.color.lansavioBlue : R.color.white;
                Button sendFeedbackButton2 = feedbackFragment3.getSendFeedbackButton();
                // Without a send button the color step is skipped; otherwise the color is resolved
                // with the button's own context.
                if (sendFeedbackButton2 == null) {
                    return;
                }
                Button sendFeedbackButton3 = feedbackFragment3.getSendFeedbackButton();
                Intrinsics.checkNotNull(sendFeedbackButton3);
                Context context = sendFeedbackButton3.getContext();
                int resolveColor = androidx.core.content.ContextCompat.getColor(context, i2);
                sendFeedbackButton2.setTextColor(resolveColor);
                return;
            default:
                ShakeFeedbackFragment feedbackFragment4 = this.fragment;
                View view4 = this.view;
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment4, "this$0");
                Intrinsics.checkNotNullParameter(view4, "$view");
                // Any other classId hands the view and screenshot key to
                // ShakeFeedbackBlocks.showScreenshotLater.
                ShakeFeedbackBlocks.showScreenshotLater(feedbackFragment4, view4, key);
                return;
        }
    }
}
