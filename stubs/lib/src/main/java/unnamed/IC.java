package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Stands for AndroidX Fragment's package-private FragmentLayoutInflaterFactory under its shrunk
 * name, as far as the attach listener of an inflated fragment reads it: a is its fragment manager.
 */
public class IC {
    public final FragmentManager a;

    public IC(FragmentManager a) {
        this.a = a;
    }
}
