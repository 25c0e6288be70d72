package unnamed;

/** Stands for the unidentified reporter contract that NoOpReporter implements: clear what was kept, and the most it keeps. */
public interface Reporter {
    void clear();

    int getLimit();
}
