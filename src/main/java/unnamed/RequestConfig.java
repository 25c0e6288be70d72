/*
 * Mutable request settings: an enabled flag, a retry policy and interceptors.
 */
package unnamed;

/**
 * enabled defaults to true. retryPolicy and interceptors start out null.
 */
public class RequestConfig {
	public boolean enabled = true;
	public RetryPolicy retryPolicy;
	public Interceptor2[] interceptors;
}
