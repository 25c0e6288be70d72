/*
 * On each fragment attach, this listener only checks that the stored fragment is non-null and
 * throws NullPointerException otherwise. The manager passed to the constructor is not kept.
 */
package unnamed;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public class RequiredListenerHolder implements FragmentOnAttachListener {
	
	public final Fragment listener;

	@Override
	public void onAttachFragment(FragmentManager host, Fragment fragment) {
		Objects.requireNonNull(listener);
	}

	public RequiredListenerHolder(FragmentManager host, Fragment listener) {
		this.listener = listener;
	}
}
