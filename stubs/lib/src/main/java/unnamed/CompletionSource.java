package unnamed;

/**
 * Stands for the unidentified library completion source passed to MultiCallback kind 6; no jar on
 * the class path has it. It only carries the outcome back to whoever waits on it.
 */
public class CompletionSource {
    private Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }
}
