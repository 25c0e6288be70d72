/*
 * One-shot layout listener that checks the observed view's text after its next layout change. It
 * makes a separate TextView visible only when that text is ellipsized, and invisible otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

public final class MentionVisibilityListener implements View.OnLayoutChangeListener {
    public final TextView textView;

    public MentionVisibilityListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(v, "view");

        // Removes itself first, so each registration triggers this check once.
        v.removeOnLayoutChangeListener(this);

        boolean notEllipsized = !MentionHelpers.isEllipsized((TextView) v);

        textView.setVisibility(notEllipsized ? View.INVISIBLE : View.VISIBLE);
    }
}
