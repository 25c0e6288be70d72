/*
 * Holds one FragmentFactory; Kotlin's parameter check throws if null is passed at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLoaderHolder {
    public final FragmentFactory fragmentFactory;

    public FragmentLoaderHolder(FragmentFactory fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
    }
}
