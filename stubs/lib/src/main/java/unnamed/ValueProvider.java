package unnamed;

/** Stands for the unidentified provider that ProviderHolder holds; its callers name no member of it. */
public interface ValueProvider {
}
