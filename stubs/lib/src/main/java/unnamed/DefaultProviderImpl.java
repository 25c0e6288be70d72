package unnamed;

/** Stands for the unidentified default implementation held by DefaultProvider.DEFAULT; DefaultProvider declares no member to implement. */
public final class DefaultProviderImpl implements DefaultProvider {
}
