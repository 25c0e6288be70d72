package unnamed;

/** Stands for the unidentified contract that ProviderHolder implements; its callers name no member of it. */
public interface ProviderContainer {
}
