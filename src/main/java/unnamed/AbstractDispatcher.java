/*
 * Base for objects that hold a fixed WindowInsetsCompat and react to inset changes; subclasses
 * report their insets and handle both plain and animated inset callbacks.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

public abstract class AbstractDispatcher {

    public final WindowInsetsCompat insets;

    public AbstractDispatcher() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public AbstractDispatcher(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public abstract WindowInsetsCompat getInsets();

    public abstract void onApplyInsetsAnimation(InsetsCompat insetsAnimation);

    public abstract void onApplyInsets(InsetsCompat insets);

    public final void reset() {
    }
}
