/*
 * Forwards text edits to one of three screens. The constructor that is used fixes a kind code and
 * the target, and afterTextChanged casts the target back by that code. Kind 0 makes the feedback
 * screen refresh its send button, kind 1 gives the composer's mention model the new text, and kind
 * 2 stores the text as the for-sale draft's location. The before and during callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lansavio.mobile.feedback.FeedbackFragment;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

public final class EditTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public EditTextWatcher(PostComposerFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public EditTextWatcher(FeedbackFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public EditTextWatcher(ForSalePostEditorFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String obj;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FeedbackFragment feedbackFragment = (FeedbackFragment) obj2;
                feedbackFragment.updateSendButton();
                return;
            case 1:
                ((PostComposerFragment) obj2).getMentionTextModel().setText(editable == null ? null : editable.toString());
                return;
            // Any code other than 0 or 1 lands here. A null editable or null text gives an empty
            // location, whereas kind 1 passes null on.
            default:
                ((ForSalePostEditorFragment) obj2).getDraftModel().setLocation((editable == null || (obj = editable.toString()) == null) ? "" : obj);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
