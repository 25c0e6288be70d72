/*
 * Creates fragments for the FragmentManager. It uses an injected Provider when the map holds one
 * for the fragment's class, and otherwise calls the class's public no-argument constructor by
 * reflection. instantiate first turns the class name into a Class, then looks up the provider
 * keyed by that Class object. Each reflection failure is rethrown as
 * Fragment.InstantiationException naming the class and the cause.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFragmentFactory extends FragmentFactory {
    /**
     * Keyed by Fragment Class objects, not by class names, and each value is a Provider whose
     * get() yields the fragment.
     */
    public final Map providers;

    public ProviderFragmentFactory(Map providers) {
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.providers = providers;
    }

    @Override
    public Fragment instantiate(ClassLoader classLoader, String str) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(str, "className");
        // loadFragmentClass throws Fragment.InstantiationException when the class is missing or is
        // not a Fragment.
        Class fragmentClass = FragmentFactory.loadFragmentClass(classLoader, str);
        Intrinsics.checkNotNullExpressionValue(fragmentClass, "loadFragmentClass(classLoader, className)");
        // A class with no entry in the map takes the reflection path below.
        Provider provider = (Provider) providers.get(fragmentClass);
        if (provider != null) {
            Object object = provider.get();
            // A provider returning null fails here. A result that is not a Fragment throws
            // ClassCastException.
            Intrinsics.checkNotNullExpressionValue(object, "{\n            provider.get()\n        }");
            return (Fragment) object;
        } else {
            Fragment instantiate;
            try {
                // The class is loaded again and its public no-argument constructor is called, so a
                // fragment that needs constructor arguments must have a provider in the map.
                instantiate = (Fragment) FragmentFactory.loadFragmentClass(classLoader, str).getConstructor().newInstance();
            } catch (InstantiationException e) {
                throw new Fragment.InstantiationException("Unable to instantiate fragment " + str
                        + ": make sure class name exists, is public, and has an empty constructor that is public", e);
            } catch (IllegalAccessException e) {
                throw new Fragment.InstantiationException("Unable to instantiate fragment " + str
                        + ": make sure class name exists, is public, and has an empty constructor that is public", e);
            } catch (NoSuchMethodException e) {
                throw new Fragment.InstantiationException("Unable to instantiate fragment " + str
                        + ": could not find Fragment constructor", e);
            } catch (InvocationTargetException e) {
                throw new Fragment.InstantiationException("Unable to instantiate fragment " + str
                        + ": calling Fragment constructor caused an exception", e);
            }
            Intrinsics.checkNotNullExpressionValue(instantiate, "{\n            super.inst\u2026der, className)\n        }");
            return instantiate;
        }
    }
}
