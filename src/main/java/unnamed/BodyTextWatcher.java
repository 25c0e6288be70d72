package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

/**
 * The for-sale composer's text watcher: the typed text becomes the draft's text, and posting is
 * enabled again from the fragment's current inputs.
 */
public final class BodyTextWatcher implements TextWatcher {
    public final ForSalePostEditorFragment fragment;

    public BodyTextWatcher(ForSalePostEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.getDraftModel().setText(editable == null ? "" : editable.toString());
        fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
