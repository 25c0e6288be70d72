package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder for recycler view items.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Constructs a holder using the given {@code itemView}.
	 */
	public BaseRecyclerViewHolder(View itemView) {
		// RecyclerView.ViewHolder rejects a null itemView, so one must always be passed.
		super(itemView);
	}
}
