/*
 * Reacts to values for a PostCreatorContainerFragment, with kind fixed at construction: kind 0
 * handles post-submission results and any other kind handles the has-content flag. A created post
 * deletes the page files that pass the fragment's filter, records the feed item id in the
 * navigation holder's saved state and leaves the screen. A failure shows a snackbar and clears the
 * result. After every result the post button colour and progress bar follow whether the result is
 * loading, and the has-content flag sets the button's opacity and enabled state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lansavio.mobile.R;
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment;
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment$setupViewModelObservers$3$1;
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment$setupViewModelObservers$3$2;
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

public final class PostCreatorObserver implements ResultCallback2 {
    public final int kind;
    public final PostCreatorContainerFragment fragment;

    public PostCreatorObserver(PostCreatorContainerFragment postCreatorContainerFragment, int i2) {
        this.kind = i2;
        this.fragment = postCreatorContainerFragment;
    }

    @Override
    public final void onResult(Object obj) {
        int i2 = this.kind;
        PostCreatorContainerFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                PostResult postResult = (PostResult) obj;
                Arrays2[] delegates = PostCreatorContainerFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean z = postResult instanceof PostCreated;
                Snackbar snackbar = null;
                if (z) {
                    List list = (List) fragment.getViewModel().getPages().getValue();
                    if (list != null) {
                        FilteringSequence pagePaths = (FilteringSequence) SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(list), PostCreatorContainerFragment$setupViewModelObservers$3$1.INSTANCE), new PostCreatorContainerFragment$setupViewModelObservers$3$2(fragment));
                        FilteringSequenceIterator iterator = new FilteringSequenceIterator(pagePaths);
                        while (iterator.hasNext()) {
                            String str = (String) iterator.next();
                            // Context.deleteFile takes a bare name inside the app's private files
                            // directory and rejects path separators, so only the last path segment
                            // is passed.
                            fragment.requireContext().deleteFile(new File(str).getName());
                        }
                    }
                    Holder2 holder = FragmentAccess.navigationOf(fragment).getHolder();
                    if (holder != null) {
                        SavedState savedState = holder.getSavedState();
                        if (savedState != null) {
                            // The created feed item id is written under WAS_FEED_ITEM_CREATED only
                            // when a holder and its saved state both exist; otherwise it is
                            // dropped.
                            savedState.set("WAS_FEED_ITEM_CREATED", ((PostCreated) postResult).feedItemId);
                        }
                    }
                    // When opened from the feed, the whole activity is finished; otherwise only
                    // this destination is popped from navigation.
                    if (fragment.getNavArgs().isFromFeed) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        FragmentAccess.navigationOf(fragment).pop();
                    }
                } else if (postResult instanceof PostFailed) {
                    // A ForbiddenException gets its own message and no retry action; every other
                    // error gets a retry action wired to the fragment.
                    if (((PostFailed) postResult).error instanceof ForbiddenException) {
                        View view = fragment.snackbarAnchor;
                        if (view != null) {
                            snackbar = Checks.makeSnackbar(view, R.string.error_creating_post_forbidden, 0, 2);
                        }
                    } else {
                        View view2 = fragment.snackbarAnchor;
                        if (view2 != null) {
                            snackbar = Checks.makeSnackbar(view2, R.string.error_creating_post, 0, 2);
                            snackbar.setAction(R.string.label_retry, new PostRetryListener(fragment, 1));
                        }
                    }
                    // snackbar stays null when the fragment has no anchor view, so both null
                    // checks skip anchoring and showing.
                    if (snackbar != null) {
                        snackbar.setAnchorView(R.id.divider);
                    }
                    if (snackbar != null) {
                        snackbar.show();
                    }
                    // The stored result is cleared once the failure has been shown, so it is not
                    // kept as the current value.
                    fragment.getViewModel().resultLiveData.setValue(null);
                }
                // This runs for every result, including success and failure: PostLoading gives
                // blue text and a visible progress bar, and any other result gives white text and
                // hides the bar with GONE.
                boolean z2 = postResult instanceof PostLoading;
                int color = z2 ? R.color.lansavioBlue : R.color.white;
                Button postButton = fragment.getPostButton2();
                if (postButton != null) {
                    Button contextButton = fragment.getPostButton2();
                    Intrinsics.checkNotNull(contextButton);
                    Context context = contextButton.getContext();
                    Object lock = ColorResources.lock;
                    postButton.setTextColor(AndroidContext.getColor(context, color));
                }
                ProgressBar progressBar = (ProgressBar) fragment.postProgressBarRef.getValue(fragment, PostCreatorContainerFragment.propertyDelegates[3]);
                // If the progress bar is not available, the method returns with only the button
                // colour updated.
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(z2 ? 0 : 8);
                return;
            default:
                Boolean bool = (Boolean) obj;
                Arrays2[] delegates2 = PostCreatorContainerFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A true hasContent fades the button to full opacity and enables it, and false
                // fades it to 0.3 and disables it; a null flag throws at the null checks below.
                Button postButton2 = fragment.getPostButton2();
                if (postButton2 != null) {
                    ViewPropertyAnimator animator = postButton2.animate();
                    if (animator != null) {
                        Intrinsics.checkNotNullExpressionValue(bool, "hasContent");
                        ViewPropertyAnimator fadeAnimator = animator.alpha(bool.booleanValue() ? 1.0f : 0.3f);
                        if (fadeAnimator != null) {
                            fadeAnimator.start();
                        }
                    }
                }
                Button postButton3 = fragment.getPostButton2();
                if (postButton3 != null) {
                    Intrinsics.checkNotNullExpressionValue(bool, "hasContent");
                    postButton3.setEnabled(bool.booleanValue());
                }
                return;
        }
    }
}
