package unnamed;

/**
 * Reports a ready flag and a count.
 */
public interface StatusReporter {
    boolean isReady();

    int getCount();
}
