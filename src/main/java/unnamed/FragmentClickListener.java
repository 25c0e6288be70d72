package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lansavio.mobile.activityfeed.detail.LoadRepliesAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listeners of a feed detail screen, chosen by kind: 0 shows more replies (loading the next
 * page when needed), 1 (the touch interceptor over the content) closes the mention suggestions.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final FeedDetailFragmentBase fragment;
    public final int kind;

    public FragmentClickListener(FeedDetailFragmentBase fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FeedDetailFragmentBase fragment = this.fragment;
        if (this.kind == 0) {
            // Tied to the view lifecycle; the load is cancelled if the view is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> new LoadRepliesAction(fragment).execute(continuation));
        } else {
            fragment.getViewModel().getSuggestionsVisible().setValue(Boolean.FALSE);
        }
    }
}
