/*
 * Fragment violation whose message names the fragment added through a <fragment> tag and its
 * target container.
 */
package unnamed;

import android.view.ViewGroup;

public final class FragmentContainerException extends FragmentViolation {
    public FragmentContainerException(BaseFragment var1, ViewGroup var2) {
        super(var1, "Attempting to use <fragment> tag to add fragment " + var1 + " to container " + var2);
    }
}
