/*
 * One-shot layout listener that shows or hides a target view depending on whether a laid-out
 * TextView overflows. Mode 0 compares the line count with the maximum number of lines, and any
 * other mode asks whether the text is ellipsized. The listener removes itself on its first layout
 * change, so it must be added again to check again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;

public final class TextViewLayoutListener implements View.OnLayoutChangeListener {

    public final int mode;
    public final TextView target;

    public TextViewLayoutListener(TextView textView, int mode) {
        this.mode = mode;

        // Every mode stores the same view; mode only matters in onLayoutChange.
        switch (mode) {
            case 1:
            default:
                target = textView;
                return;
            case 0:
                target = textView;
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        switch (mode) {
            case 0:

                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);

                int lineCount = ((TextView) view).getLineCount();
                int maxLines = ((TextView) view).getMaxLines();

                // shown only when the text has more lines than it may display
                target.setVisibility(lineCount > maxLines ? View.VISIBLE : View.INVISIBLE);

                return;
            default:

                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);

                // INVISIBLE keeps the target's space in the layout, unlike GONE.
                target.setVisibility(MentionHelpers.isEllipsized((TextView) view) ? View.VISIBLE : View.INVISIBLE);

                return;
        }
    }
}
