/*
 * Fragment lifecycle callback that runs the stored Listener each time a fragment attaches,
 * whatever the host or fragment.
 */
package unnamed;

public final class FragmentCallbackRunner extends FragmentCallbacks {
    public final Listener callback;

    public FragmentCallbackRunner(Listener callback) {
        this.callback = callback;
    }

    @Override
    public void onFragmentAttached(FragmentHost fm, BaseFragment fragment) {
        callback.invoke();
    }
}
