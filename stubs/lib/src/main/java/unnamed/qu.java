package unnamed;

/**
 * Stands for Navigation's minified NavType companion, R8-merged with other companions and told
 * apart by kind; BundleValueType (the project's NavType copy) keeps one of kind 1 and calls none of
 * its members.
 */
public final class qu {
    public final int kind;

    public qu(int kind) {
        this.kind = kind;
    }
}
