package unnamed;

public final class FragmentFactoryHolder {
    public final ProviderFragmentFactory fragmentFactory;

    /**
     * Throws at construction when the factory is null, so the field is never null.
     */
    public FragmentFactoryHolder(ProviderFragmentFactory fragmentFactory2) {
        Intrinsics.checkNotNullParameter(fragmentFactory2, "fragmentFactory");
        this.fragmentFactory = fragmentFactory2;
    }
}
