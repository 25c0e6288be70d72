package unnamed;

/** Stands for the unidentified fallback type that FeatureRegistry names; its callers name no member of it. */
public interface Fallback {
}
