/*
 * Creates the fragment named by a navigation destination's class name, using the given
 * FragmentFactory and class loader. checkNotNull throws if the destination has no class name set.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentFactory2 {
    public static Fragment instantiate(FragmentNavigator.Destination refInflationResult, FragmentFactory fragmentLoader, ClassLoader fragmentLoaderCl) {
        String className = refInflationResult.getClassName();
        Intrinsics.checkNotNull(className);
        return fragmentLoader.instantiate(fragmentLoaderCl, className);
    }
}
