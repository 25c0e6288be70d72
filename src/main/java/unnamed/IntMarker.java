package unnamed;

public final class IntMarker {
	/**
	 * There are no fields, so all instances carry the same empty state.
	 */
	public IntMarker(int marker) {
		// The argument is ignored.
	}

}
