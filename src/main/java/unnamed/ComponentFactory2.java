package unnamed;

public abstract class ComponentFactory2 {
    public static BaseFragment instantiate(FragmentClassRef refInflationResult, FragmentLoader fragmentLoader, ClassLoader fragmentLoaderCl) {
        String className = refInflationResult.getClassName();
        // A null class name fails here, before the loader is called.
        NullChecks.checkNotNull(className);
        return fragmentLoader.instantiate(fragmentLoaderCl, className);
    }
}
