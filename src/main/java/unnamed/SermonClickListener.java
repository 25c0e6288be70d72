package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A tap on a sermon row (kind 0) or on its thumbnail (kind 1), passed to the adapter's item or
 * thumbnail listener with the sermon the row shows.
 */
public final class SermonClickListener implements View.OnClickListener {
    public final SermonListAdapter.SermonViewHolder holder;
    public final SermonListAdapter adapter;
    public final int kind;

    public SermonClickListener(SermonListAdapter.SermonViewHolder holder, SermonListAdapter adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.sermon == null) {
            return;
        }
        Function1 listener = this.kind == 0 ? this.adapter.itemClickListener : this.adapter.thumbnailClickListener;
        listener.invoke(this.holder.sermon);
    }
}
