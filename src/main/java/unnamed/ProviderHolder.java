/*
 * Holds one ValueProvider for the ProviderContainer contract.
 */
package unnamed;

public final class ProviderHolder implements ProviderContainer {
    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
