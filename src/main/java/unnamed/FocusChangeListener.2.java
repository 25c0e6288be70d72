package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final PostComposerFragment fragment;

    public FocusChangeListener(PostComposerFragment postComposerFragment) {
        this.fragment = postComposerFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PostComposerFragment postComposerFragment = this.fragment;
        jP.j(postComposerFragment, "");
        postComposerFragment.getComposerViewModel().focusTarget.update(postComposerFragment.findFocusedInput());
    }
}
