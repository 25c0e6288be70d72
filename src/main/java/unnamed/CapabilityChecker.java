package unnamed;

/**
 * Base checker whose default implementations report no support.
 */
public abstract class CapabilityChecker {

    /**
     * The source is ignored; subclasses override the checks to report support.
     */
    public CapabilityChecker(CheckerSource source) {}

    public boolean supportsFlags(int[] formatSupport) {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

}
