package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * What one screen's injection is handed: the fragment factory its fragments are built with (a
 * product of FactoryProvider or SwitchingProvider, in the shape of FragmentFactoryHolder).
 */
public final class FragmentFactoryHolder2 {
    public final ProviderFragmentFactory fragmentFactory;

    /**
     * A null factory is rejected here, so the field is never null.
     */
    public FragmentFactoryHolder2(ProviderFragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
    }
}
