/*
 * Supplies a lifecycle, a view-model store and a saved-state registry for one owner. The lifecycle
 * registry and the saved-state controller are created together on first use, and each of the three
 * getters triggers that creation.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class LifecycleOwnerImpl implements SavedStateOwner, androidx.savedstate.SavedStateRegistryOwner, ViewModelStoreOwner {
    public LifecycleRegistry lifecycleRegistry = null;
    public final ViewModelStore viewModelStore;
    public androidx.savedstate.SavedStateRegistryController savedStateController = null;

    public LifecycleOwnerImpl(BaseFragment baseFragment, ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        initRegistries();
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // The store is fixed at construction, yet this getter still runs initRegistries, so the
        // registries exist after any getter is called.
        initRegistries();
        return viewModelStore;
    }

    @Override
    public androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        initRegistries();
        return savedStateController.getSavedStateRegistry();
    }

    /**
     * Moves the lifecycle to the state that follows the given event.
     *
     * @param event Lifecycle event corresponding to the state change
     */
    public void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        // initRegistries is not called here, so a getter or initRegistries must run first;
        // otherwise the registry is null and this throws.
        LifecycleRegistry registry = lifecycleRegistry;
        registry.handleLifecycleEvent(event);
    }

    public void initRegistries() {
        // Both objects are created under the same null check, so the controller exists whenever
        // the registry does.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
        }
    }
}
