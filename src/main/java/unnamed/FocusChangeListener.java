/*
 * Reacts to focus changes on input views for three screens, chosen by a kind code that the
 * constructor sets. On the person interaction screen it dismisses the search popup when focus is
 * lost. For the two post composers, on every change, whether focus is gained or lost, it writes a
 * focus-derived Boolean into the view model's isLoading LiveData.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.PopupWindow;

import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    @Override
    public void onFocusChange(View view, boolean flag) {
        // Kind 1, set by the ForSalePostEditorFragment constructor, has no case label and is
        // handled by default.
        switch (kind) {
            case 0: {
                PersonInteractionFragment personInteractionFragment = (PersonInteractionFragment)target;

                // Only focus loss matters here; if the popup is null, nothing happens.
                if (!flag) {
                    PopupWindow monthSearchPopupWindow = personInteractionFragment.getSearchPopUp();
                    if (monthSearchPopupWindow != null)
                        monthSearchPopupWindow.dismiss();
                }
                return;
            }
            case 2: {
                PostComposerFragment postComposerFragment = (PostComposerFragment)target;
                // Throws NullPointerException when target is null, before the view model is
                // touched.
                Intrinsics.checkNotNullParameter(postComposerFragment, "");
                // The value written comes from findFocusedInput on the fragment, not from the flag
                // passed in.
                postComposerFragment.getViewModel().isLoading().setValue(postComposerFragment.findFocusedInput());
                return;
            }
            default: {
                ForSalePostEditorFragment forSalePostEditorFragment = (ForSalePostEditorFragment)target;
                // Likewise, the value comes from isNeitherInputFocused rather than from the flag.
                forSalePostEditorFragment.getViewModel().isLoading().setValue(forSalePostEditorFragment.isNeitherInputFocused());
                return;
            }
        }
    }

    public FocusChangeListener(PersonInteractionFragment a) {
        kind = 0;
        this.target = a;
    }

    public FocusChangeListener(ForSalePostEditorFragment target) {
        kind = 1;
        this.target = target;
    }

    public FocusChangeListener(PostComposerFragment postComposerFragment) {
        kind = 2;
        this.target = postComposerFragment;
    }
}
