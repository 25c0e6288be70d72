/*
 * Mutable holder for a RecyclerView and its pending scroll position, flag and offsets.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollState {
	
	/**
	 * The {@link RecyclerView}.
	 */
	public RecyclerView recyclerView;
	
	public int pendingPosition;

	public boolean hasPendingScroll;
	
	public int anchorOffset;
	
	public int scrollOffset;
}
