package unnamed;

/**
 * Stands for the base of fragment strict-mode violations (androidx.fragment.app.strictmode.Violation,
 * absent from the fragment 1.3.6 on the class path) as FragmentReuseException names it: an error
 * naming the fragment it is about.
 */
public abstract class FragmentStateException extends NamedSource {
    public FragmentStateException(BaseFragment fragment, String message) {
        super(fragment, message);
    }
}
