/*
 * Callback that applies a Boolean to a mention suggestion popup. In mode 0 the value is
 * visibility: true records a usage event, shows the popup window as a dropdown under the input
 * field and then updates its position, while false dismisses it. In any other mode the value is a
 * loading flag that shows or hides the popup's progress bar.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.article.ArticleTextEditorFragment;

public final class MentionPopupObserver implements ResultCallback2 {
    // 0 observes popup visibility, anything else observes the loading state
    public final int mode;
    public final MentionSuggestionPopup popup;

    @Override
    public final void onResult(Object obj) {
        switch(mode) {
            case 0:
                MentionSuggestionPopup mentionSuggestionPopUp = popup;
                Boolean isVisible = (Boolean) obj;
                int articleIndex = ArticleTextEditorFragment.DEFAULT_INDEX;
                // Both Kotlin checks fail fast if the popup or the delivered value is null.
                Intrinsics.checkNotNullParameter(mentionSuggestionPopUp, "$mentionSuggestionPopUp");
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                if (isVisible.booleanValue()) {
                    mentionSuggestionPopUp.usageReporter.track(UsageEvent.POST_COMPOSER_SHOW_POST_MENTION_PICKER);
                    mentionSuggestionPopUp.popupWindow.showAsDropDown(mentionSuggestionPopUp.inputField);
                    // The position is recomputed only after the window has been shown.
                    mentionSuggestionPopUp.updatePosition();
                    return;
                }
                mentionSuggestionPopUp.popupWindow.dismiss();
                return;
            default:
                MentionSuggestionPopup mentionSuggestionPopUp2 = popup;
                Boolean loading = (Boolean) obj;
                int articleIndex2 = ArticleTextEditorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mentionSuggestionPopUp2, "$mentionSuggestionPopUp");
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
                mentionSuggestionPopUp2.progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
        }
    }

    public MentionPopupObserver(MentionSuggestionPopup mentionSuggestionPopup, int i) {
        this.mode = i;
        this.popup = mentionSuggestionPopup;
    }
}
