package unnamed;

public class FailedResult {

    /**
     * Returns fixed text; the class has no fields.
     */
    @Override
    public String toString() {
        return "Failed";
    }
}
