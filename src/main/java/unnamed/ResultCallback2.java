package unnamed;

/**
 * A single-method callback that receives one untyped result, which implementations must cast
 * themselves.
 */
public interface ResultCallback2 {
	void onResult(Object result);
}
