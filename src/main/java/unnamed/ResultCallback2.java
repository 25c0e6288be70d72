package unnamed;

/**
 * A single-method callback that receives one untyped result, which implementations must cast
 * themselves.
 */
public interface ResultCallback2 extends androidx.lifecycle.Observer<Object> {
	void onResult(Object result);

	/** LiveData hands each value to onResult. */
	@Override
	default void onChanged(Object value) {
		onResult(value);
	}
}
