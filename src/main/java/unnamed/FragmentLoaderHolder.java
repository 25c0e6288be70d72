package unnamed;

public final class FragmentLoaderHolder {
    public final FragmentLoader fragmentFactory;

    public FragmentLoaderHolder(FragmentLoader fragmentFactory) {
        // A null factory is rejected here, so the field is never null.
        NullChecks.checkParameterNotNull(fragmentFactory, "fragmentFactory");
        this.fragmentFactory = fragmentFactory;
    }
}
