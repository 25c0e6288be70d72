/*
 * TextLayoutImpl variant that takes a StaticLayout's text direction from the TextView's heuristic
 * and reports horizontal scrollability directly from the TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextDirectionLayout extends TextLayoutImpl {
    @Override
    public void applyTextDirection(final StaticLayout.Builder layoutBuilder, final TextView textView) {
        layoutBuilder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean canScrollHorizontally(final TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
