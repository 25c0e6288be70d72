package unnamed;

import java.util.Objects;

public class RequiredListenerHolder implements FragmentCallbacks {
	
	public final BaseFragment listener;

	@Override
	public void handle(FragmentHost host, BaseFragment fragment) {
		// Throws NullPointerException when listener is null; otherwise does nothing.
		Objects.requireNonNull(listener);
	}

	public RequiredListenerHolder(FragmentHost host, BaseFragment listener) {
		this.listener = listener;
	}
}
