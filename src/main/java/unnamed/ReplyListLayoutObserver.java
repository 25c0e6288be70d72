/*
 * Waits for the first insertion into the fragment's reply adapter, then stops observing and
 * attaches a ReplyLayoutChangeListener to the reply list view. Because it unregisters before
 * adding the listener, later insertions do not attach more listeners.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;

public final class ReplyListLayoutObserver extends RecyclerView.AdapterDataObserver {
    public final FeedDetailFragmentBase fragment;
    public final View rootView;

    public ReplyListLayoutObserver(FeedDetailFragmentBase fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView.Adapter<?> adapter = ((FeedDetailFragmentBase) this.fragment).replyAdapter;
        // If replyAdapter is null, this observer stays registered wherever it was added, but the
        // listener is still attached.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this);
        }
        // requireViewById throws if list_replies is not found under rootView, so rootView must
        // contain the reply list.
        View listView = ViewCompat.requireViewById(this.rootView, R.id.list_replies);
        Intrinsics.checkNotNullExpressionValue(listView, "requireViewById<Recycler\u2026(view, R.id.list_replies)");
        FeedDetailFragmentBase feedDetailFragmentBase = this.fragment;
        listView.addOnLayoutChangeListener(new ReplyLayoutChangeListener(feedDetailFragmentBase));
    }
}
