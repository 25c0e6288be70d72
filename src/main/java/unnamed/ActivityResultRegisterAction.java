/*
 * Registers an activity-result contract and callback for a fragment under a generated per-fragment
 * key. Whatever the registry returns is placed in a shared AtomicReference, where code holding
 * that reference can reach it after register runs.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

import java.util.Objects;

public class ActivityResultRegisterAction {
    public final BaseFragment fragment;
    public final ValueTransformer registryProvider;
    public final ResultContract inputContract;
    public final ResultCallback callback;
    public final java.util.concurrent.atomic.AtomicReference launcherRef;

    public ActivityResultRegisterAction(BaseFragment fragment, ValueTransformer registryProvider, java.util.concurrent.atomic.AtomicReference launcherRef, ResultContract inputContract, ResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherRef = launcherRef;
        this.inputContract = inputContract;
        this.callback = callback;
    }

    public void register() {
        BaseFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Each call uses up the next counter value, so repeated registrations get distinct keys:
        // who "f1" gives "fragment_f1_rq#0", then "fragment_f1_rq#1".
        String key = "fragment_" + fragment.who + "_rq#" + fragment.nextLocalRequestCode.getAndIncrement();
        ActivityResultRegistry registry = (ActivityResultRegistry) this.registryProvider.apply(null);
        this.launcherRef.set(registry.d(key, this.fragment, this.inputContract, this.callback));
    }
}
