/*
 * Shows each entry of a diffing list, where every entry is itself a list of reactions, as a nested
 * vertical RecyclerView inside an inflated accounts-list layout. Each bind hides the progress
 * view, shows the nested list and hands the reactions to a fresh ReactionAdapter that shares this
 * adapter's listener. Created view holders are kept in items until they are recycled, so that list
 * holds the holders currently in use.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;

import java.util.ArrayList;
import java.util.List;

public final class AccountsAdapter extends DiffingAdapter {
    /**
     * Passed to every nested ReactionAdapter, so interactions in any inner list reach this same
     * listener.
     */
    public final CallbackSink listener;
    public final List items = new ArrayList();

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView listView;

        public ViewHolder(View view) {
            super(view);
            this.listView = (RecyclerView) view.findViewById(R.id.list_accounts);
        }
    }

    public AccountsAdapter(CallbackSink interactionListener) {
        // ReactionListDiff compares old and new entries when a new outer list is submitted.
        super(ReactionListDiff.INSTANCE);
        this.listener = interactionListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads straight from the differ's current list, and the element at the position is then
        // cast to a List of reactions.
        Object item = this.differ.current.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        List reactions = (List) item;
        Intrinsics.checkNotNullParameter(reactions, "reactions");
        View progressView = holder.itemView.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "itemView.findViewById<ProgressBar>(R.id.progress)");
        // 8 is View.GONE and 0 is View.VISIBLE: the progress view is taken out of the layout and
        // the nested list is shown once its data is bound.
        progressView.setVisibility(8);
        RecyclerView recyclerView = holder.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "accountList");
        recyclerView.setVisibility(0);
        // A new layout manager and adapter are created on every bind, so a rebound holder never
        // keeps the previous entry's adapter or scroll state.
        holder.listView.setLayoutManager(new LinearLayoutManager(holder.listView.getContext()));
        ReactionAdapter reactionAdapter = new ReactionAdapter(this.listener);
        holder.listView.setAdapter(reactionAdapter);
        reactionAdapter.submitList(reactions);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflaters.from(parent, "parent").inflate(R.layout.fragment_accounts_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…unts_list, parent, false)");
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Each created holder is tracked here, and onViewRecycled removes it again.
        this.items.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.items.remove(holder);
    }
}
