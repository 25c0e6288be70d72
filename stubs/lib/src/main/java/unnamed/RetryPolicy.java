package unnamed;

/**
 * Stands for the unidentified library callback that MultiCallback kind 6 wraps its completion
 * source in; no jar on the class path has it. A result it receives completes the source.
 * RetryPolicyHolder's shared policy carries only its retry settings.
 */
public final class RetryPolicy {
    public final CompletionSource completion;

    public final RetryConfig config;

    public RetryPolicy(CompletionSource completion) {
        this.completion = completion;
        this.config = null;
    }

    /** A shared policy with these settings and no completion source of its own. */
    public RetryPolicy(RetryConfig config) {
        this.completion = null;
        this.config = config;
    }

    public void onResult(Object result) {
        completion.setResult(result);
    }
}
