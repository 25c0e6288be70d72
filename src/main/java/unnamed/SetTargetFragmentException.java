/*
 * Builds a message naming the target fragment, the request code and the fragment, and passes it to
 * AbstractNamedSource together with the fragment.
 */
package unnamed;

public final class SetTargetFragmentException
extends AbstractNamedSource {
    public SetTargetFragmentException(BaseFragment fragment, BaseFragment targetFragment, int requestCode) {
        super((BaseFragment) fragment, "Attempting to set target fragment " + targetFragment
                + " with request code " + requestCode + " for fragment " + fragment);
    }
}
