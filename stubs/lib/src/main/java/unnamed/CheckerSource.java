package unnamed;

/** Stands for the unidentified source that CapabilityChecker is given and ignores. */
public class CheckerSource {
}
