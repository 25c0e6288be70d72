package unnamed;

import androidx.fragment.app.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * What one screen's injection is handed: the fragment factory its fragments are built with (a
 * product of FactoryProvider or SwitchingProvider, in the shape of FragmentFactoryHolder).
 */
public final class FragmentBinder {
    public final FragmentFactory fragmentFactory;

    /**
     * A null factory is rejected here, so the field is never null.
     */
    public FragmentBinder(FragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
    }
}
