package unnamed;

/**
 * Links a frame to its caller, so a chain can be walked until a null frame.
 */
public interface Ll {
	/**
	 * Returns the caller's frame, or {@code null} if there is none.
	 */
	public Ll getCallerFrame();
}
