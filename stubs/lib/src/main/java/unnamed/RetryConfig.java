package unnamed;

/**
 * Stands for the unidentified library's retry settings that RetryPolicyHolder builds its shared
 * policy from; no jar on the class path has it. It holds the number of attempts, three by default.
 */
public final class RetryConfig {
    public static final Builder DEFAULT = new Builder();

    public final int maxAttempts;

    RetryConfig(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public static final class Builder {
        private int maxAttempts = 3;

        public Builder maxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public RetryConfig build() {
            return new RetryConfig(maxAttempts);
        }
    }
}
