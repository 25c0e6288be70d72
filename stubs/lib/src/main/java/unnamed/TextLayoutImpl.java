package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/** Stands for the package-private Impl of AppCompat's auto-size text helper: how a TextView's direction and scrolling are read for a trial layout. */
public abstract class TextLayoutImpl {
    public abstract void applyTextDirection(StaticLayout.Builder layoutBuilder, TextView textView);

    public abstract boolean canScrollHorizontally(TextView textView);
}
