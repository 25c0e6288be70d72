/*
 * Holds an index and an enabled flag fixed at construction, plus a mutable count.
 */
package unnamed;

public class IndexedState {
	public final int index;
	public final boolean enabled;
	public int count;

	public IndexedState(int index, boolean enabled, int count) {
		this.index = index;
		this.enabled = enabled;
		this.count = count;
	}

}
