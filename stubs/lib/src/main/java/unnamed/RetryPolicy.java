package unnamed;

/**
 * Stands for the unidentified library callback that MultiCallback kind 6 wraps its completion
 * source in; no jar on the class path has it. A result it receives completes the source.
 */
public final class RetryPolicy {
    public final CompletionSource completion;

    public RetryPolicy(CompletionSource completion) {
        this.completion = completion;
    }

    public void onResult(Object result) {
        completion.setResult(result);
    }
}
