/*
 * Holds one shared RetryPolicy, built from the default RetryConfig when the class loads.
 */
package unnamed;

public abstract class RetryPolicyHolder {
    public static final RetryPolicy RETRY_POLICY = new RetryPolicy(RetryConfig.DEFAULT.build());
}
