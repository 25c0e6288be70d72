package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stands for AndroidX Fragment's package-private FragmentStateManager under its shrunk name: a_7
 * is its fragment and k() moves that fragment to its expected state. completeEffects force-completes
 * the pending special effects (SpecialEffectsController, also package-private) of a container, as
 * the layout inflater factory's attach listener does once an inflated fragment's view is attached.
 */
public class b {
    final FragmentStateManager manager;
    public final Fragment a_7;

    public b(FragmentStateManager manager) {
        this.manager = manager;
        this.a_7 = manager.getFragment();
    }

    public void k() {
        manager.moveToExpectedState();
    }

    public static void completeEffects(ViewGroup container, FragmentManager fragmentManager) {
        SpecialEffectsController.getOrCreateController(container, fragmentManager).forceCompleteAllOperations();
    }
}
