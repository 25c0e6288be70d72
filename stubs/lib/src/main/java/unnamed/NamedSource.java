package unnamed;

import androidx.fragment.app.Fragment;

/** Stands for a fragment strict-mode violation (androidx.fragment.app.strictmode, absent from the fragment 1.3.6 on the class path): an error naming the fragment it is about. */
public abstract class NamedSource extends RuntimeException {
    public final Fragment fragment;

    public NamedSource(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
