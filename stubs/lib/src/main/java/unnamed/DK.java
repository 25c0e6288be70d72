package unnamed;

/** Stands for the unidentified (minified) owner that EmptyCollectionProvider hands to its base; its callers name no member of it. */
public class DK {
}
