package unnamed;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;

/** Stands for AppCompat's ContextThemeWrapper with its theme resource readable as a field (mThemeResource is private there). */
public class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
