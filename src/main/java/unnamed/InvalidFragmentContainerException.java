/*
 * Reports, as a fragment violation, adding a fragment to a container that is not a
 * FragmentContainerView, naming both in the message.
 */
package unnamed;

import android.view.ViewGroup;

public final class InvalidFragmentContainerException extends FragmentViolation {

	public InvalidFragmentContainerException(BaseFragment baseFragment, ViewGroup viewGroup) {
		super(baseFragment, "Attempting to add fragment " + baseFragment + " to container " + viewGroup + " which is not a FragmentContainerView");
	}

}
