package unnamed;

/** Stands for the unidentified contract that HolderWrapper implements; its callers name no member of it. */
public interface HolderContainer {
}
