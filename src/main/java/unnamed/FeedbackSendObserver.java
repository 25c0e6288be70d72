/*
 * Callback for a feedback screen that reacts to Boolean updates in one of two modes, fixed by
 * which constructor was used. In result mode, true pops the back stack and false shows an error
 * snackbar anchored to the send-button divider; either outcome then clears the stored result. In
 * progress mode, the value shows or hides the progress indicator and switches the send button's
 * text color. Both modes keep the fragment and its root view and read them on each callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lansavio.mobile.R;
import com.lansavio.mobile.feedback.FeedbackFragment;
import com.google.android.material.snackbar.Snackbar;

public final class FeedbackSendObserver implements ResultCallback2 {
    // 0 observes the send result, 1 observes whether sending is in progress
    public final int kind;
    public final View view;
    public final FeedbackFragment fragment;

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Boolean valueOf;
        FeedbackFragment feedbackFragment;
        View view;
        Snackbar makeSnackbar;
        int i2 = 0;
        switch (i) {
            case 0:
                feedbackFragment = this.fragment;
                view = this.view;
                valueOf = (Boolean) obj;
                Arrays2[] arrays2Arr = FeedbackFragment.properties;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // A null result is ignored, so the null written back below is not acted on as an
                // outcome.
                if (valueOf != null) {
                    if (valueOf.booleanValue()) {
                        FragmentNavigation.from(feedbackFragment).popBackStack();
                    } else {
                        makeSnackbar = Checks.makeSnackbar(view, (int) R.string.label_error_sending_feedback, 0, 2);
                        makeSnackbar.setAnchorView((int) R.id.divider_send_button);
                        makeSnackbar.show();
                    }
                    // Resets the stored result to null once it has been handled, so the handled
                    // outcome is not kept.
                    feedbackFragment.getViewModel().feedbackSendResult.setValue(null);
                    return;
                }
                return;
            default:
                view = this.view;
                feedbackFragment = this.fragment;
                valueOf = (Boolean) obj;
                Arrays2[] arrays2Arr2 = FeedbackFragment.properties;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                View findViewById = view.findViewById(R.id.progress_send_feedback);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<Progre\u2026d.progress_send_feedback)");
                // 0 is View.VISIBLE and 8 is View.GONE, so the indicator is shown only while the
                // value is true.
                if (!valueOf.booleanValue()) {
                    i2 = 8;
                }
                findViewById.setVisibility(i2);
                // While sending, the text takes the first color resource; otherwise it is white.
                int i3 = valueOf.booleanValue() ? R.color.lansavioBlue : R.color.white;
                Button sendFeedbackButton = feedbackFragment.getSendFeedbackButton2();
                // When the fragment has no send button, the color change is skipped. The Context
                // comes from a second call to the getter.
                if (sendFeedbackButton != null) {
                    Button sendFeedbackButton2 = feedbackFragment.getSendFeedbackButton2();
                    Intrinsics.checkNotNull(sendFeedbackButton2);
                    Context context = sendFeedbackButton2.getContext();
                    Object lock = ResourceHolder.lock;
                    sendFeedbackButton.setTextColor(ColorResolver.resolve(context, i3));
                    return;
                }
                return;
        }
    }

    /**
     * Only the argument order tells the two constructors apart: view first gives kind 1.
     */
    public FeedbackSendObserver(View view, FeedbackFragment feedbackFragment) {
        this.kind = 1;
        this.view = view;
        this.fragment = feedbackFragment;
    }

    /**
     * Fragment first gives kind 0.
     */
    public FeedbackSendObserver(FeedbackFragment feedbackFragment, View view) {
        this.kind = 0;
        this.fragment = feedbackFragment;
        this.view = view;
    }
}
