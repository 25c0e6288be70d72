/*
 * Holds one fragment factory. The Kotlin parameter check throws on null, naming "fragmentFactory".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactoryHolder {
    public final ProviderFragmentFactory fragmentFactory;

    public FragmentFactoryHolder(final ProviderFragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
    }
}
