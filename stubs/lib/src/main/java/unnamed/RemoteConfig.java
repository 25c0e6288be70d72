package unnamed;

/** Stands for the unidentified configuration that ConfigWrapper holds; its callers name no member of it. */
public interface RemoteConfig {
}
