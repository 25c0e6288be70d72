package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Fragments whose class has a provider come from that provider. Every other class is built through
 * its public no-argument constructor.
 */
public final class ProviderFragmentFactory extends FragmentLoader {
    public final Map providers;

    public ProviderFragmentFactory(Map providers) {
        NullChecks.checkParameter(providers, "providers");
        this.providers = providers;
    }

    @Override
    public BaseFragment instantiate(ClassLoader classLoader, String str) {
        NullChecks.checkParameter(classLoader, "classLoader");
        NullChecks.checkParameter(str, "className");
        Class fragmentClass = FragmentLoader.loadFragmentClass(classLoader, str);
        NullChecks.checkValue(fragmentClass, "loadFragmentClass(classLoader, className)");
        // The lookup uses the Class object, so keys must be the classes this loader resolves.
        Provider2 provider = (Provider2) providers.get(fragmentClass);
        if (provider != null) {
            Object object = provider.get();
            // A provider returning null fails here. A result that is not a BaseFragment throws
            // ClassCastException.
            NullChecks.checkValue(object, "{\n            provider.get()\n        }");
            return (BaseFragment) object;
        } else {
            BaseFragment instantiate;
            try {
                // The class must be public with a public no-argument constructor. Each reflection
                // failure is rethrown as FragmentInstantiationException with the cause attached.
                instantiate = (BaseFragment) FragmentLoader.loadFragmentClass(classLoader, str).getConstructor().newInstance();
            } catch (InstantiationException e) {
                throw new FragmentInstantiationException("Unable to instantiate fragment " + str
                        + ": make sure class name exists, is public, and has an empty constructor that is public", e);
            } catch (IllegalAccessException e) {
                throw new FragmentInstantiationException("Unable to instantiate fragment " + str
                        + ": make sure class name exists, is public, and has an empty constructor that is public", e);
            } catch (NoSuchMethodException e) {
                throw new FragmentInstantiationException("Unable to instantiate fragment " + str
                        + ": could not find Fragment constructor", e);
            } catch (InvocationTargetException e) {
                throw new FragmentInstantiationException("Unable to instantiate fragment " + str
                        + ": calling Fragment constructor caused an exception", e);
            }
            NullChecks.checkValue(instantiate, "{\n            super.inst\u2026der, className)\n        }");
            return instantiate;
        }
    }
}
