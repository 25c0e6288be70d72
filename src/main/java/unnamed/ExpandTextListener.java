/*
 * Click listener that expands a truncated TextView. It hides the clicked view and removes the text
 * view's line limit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

public final class ExpandTextListener implements View.OnClickListener {
    public final int mode;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        View view2;
        // Both branches behave identically. The mode only changes the names that the null checks
        // report.
        switch (this.mode) {
            case 0:
                TextView label = this.textView;
                Intrinsics.checkNotNullParameter(label, "");
                Intrinsics.checkNotNullExpressionValue(view, "button");
                view2 = view;
                // 4 is View.INVISIBLE, so the hidden button keeps its layout space and the
                // surrounding layout does not shift.
                view2.setVisibility(4);
                label.setMaxLines(Integer.MAX_VALUE);
                return;
            default:
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$notes");
                Intrinsics.checkNotNullExpressionValue(view, "showMore");
                view2 = view;
                view2.setVisibility(4);
                textView.setMaxLines(Integer.MAX_VALUE);
                return;
        }
    }

    public ExpandTextListener(TextView textView, int i) {
        this.mode = i;
        this.textView = textView;
    }
}
