/*
 * Pushes one observed result into the post editor's views, and the kind fixed at construction
 * chooses how the result is read. Kind 0 is a list for the suggestion recycler and the staged
 * asset adapter, 1 is a destination group, 2 is a post target, 3 is mention suggestions, and any
 * other value is a URL preview. Each branch asks the fragment for its views at call time and skips
 * any that are null rather than failing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.view.UrlPreview;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.mobile.posts.composer.GroupIconLoaderKt;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.post.PostTarget;
import com.google.android.material.chip.Chip;

import java.util.List;
import java.util.Map;

public final class PostEditorObserver implements ResultCallback2 {

    public final PostEditorFragment fragment;
    /**
     * Selects the branch in onResult; every value other than 0 to 3 falls to the URL preview
     * branch.
     */
    public final int kind;

    public PostEditorObserver(PostEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        int kind = this.kind;
        PostEditorFragment fragment = this.fragment;
        View view;
        switch (kind) {
            case 0: {
                List suggestions = (List)result;
                view = fragment.getSuggestionRecyclerView();
                if (view != null) {
                    // 8 and 0 are View.GONE and View.VISIBLE, so an empty list hides the recycler
                    // (8) and a non-empty one shows it (0).
                    view.setVisibility(suggestions.isEmpty() ? 8 : 0);
                }

                StagedAssetAdapter adapter = fragment.getStagedAssetAdapter();
                if (adapter != null) {
                    // The same suggestions list that drives the recycler's visibility is submitted
                    // to the staged asset adapter.
                    adapter.submitList(suggestions);
                }

                // The posting flag is recomputed after every list update, even when both views are
                // absent.
                fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
                break;
            }

            case 1: {
                Account.Group group = (Account.Group)result;
                Chip chip = fragment.getDestinationPickerChip();
                if (chip != null) {
                    // This runs for a null group too, which is passed through together with the
                    // user id.
                    fragment.updateDestinationChip(chip, group, null, fragment.getViewModel().getUserId());
                }

                // The style update and icon load run only when the group is null or its id differs
                // from the user id. A null group gets the style update but no icon load.
                if (!(group != null && group.id == fragment.getViewModel().getUserId())) {
                    chip = fragment.getDestinationPickerChip();
                    if (chip != null) {
                        fragment.updateChipStyle(chip, group);
                    }

                    if (group != null) {
                        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                        // The icon load is tied to the view lifecycle owner rather than to the
                        // fragment itself.
                        GroupIconLoaderKt.launchGroupIconLoad(lifecycleOwner, fragment, group);
                     }
                }
                break;
            }

            case 2: {
                PostTarget target = (PostTarget)result;
                view = fragment.getPostTargetChip();
                if (view != null) {
                    // The chip is hidden (8) when there is no target and shown (0) otherwise, and
                    // the label below follows the same rule.
                    view.setVisibility(target == null ? 8 : 0);
                }

                View rootView = fragment.getView();
                TextView label;
                // getView() is null when the fragment has no view, so the label lookup is skipped.
                if (rootView == null) {
                    label = null;
                } else {
                    label = (TextView)rootView.findViewById(R.id.label_post_target);
                }

                if (label != null) {
                    label.setVisibility(target != null ? 0 : 8);
                }

                AudienceName audienceName;
                String maybeName;
                // Only these two target types change the chip text. Any other type, a key missing
                // from the option map, or a null name leaves the previous text in place.
                if (target instanceof PostTarget.MyLansavio) {
                    Map userAudienceNames = fragment.audienceOptions;
                    // The audience is the key into the fragment's audienceOptions map.
                    audienceName = (AudienceName)userAudienceNames.get(((PostTarget.MyLansavio)target).audience);
                    if (audienceName != null) {
                        maybeName = audienceName.name;
                        if (maybeName != null) {
                            CheckBox box = fragment.getPostTargetChip();
                            if (box != null) {
                                box.setText(maybeName);
                            }
                        }
                    }
                } else if (target instanceof PostTarget.Group) {
                    Map groupMembershipNames = fragment.membershipOptions;
                    // Group targets look up their membership in membershipOptions, not in
                    // audienceOptions.
                    audienceName = (AudienceName)groupMembershipNames.get(((PostTarget.Group)target).membership);
                    if (audienceName != null) {
                        maybeName = audienceName.name;
                        if (maybeName != null) {
                            CheckBox box = fragment.getPostTargetChip();
                            if (box != null) {
                                box.setText(maybeName);
                            }
                        }
                    }
                }
                break;
            }

            case 3: {
                List suggestions = (List)result;
                MentionSuggestionPopup popup = fragment.mentionSuggestionPopup;
                if (popup != null) {
                    // Suggestions are converted with ListUtils.toList before submission, and with
                    // no popup the result is dropped.
                    popup.suggestionAdapter.submitList(ListUtils.toList(suggestions));
                }
                break;
            }

            default: {
                // Any kind outside 0 to 3 casts the result to Preview, and a null preview is
                // passed on unchecked.
                Preview preview = (Preview)result;
                UrlPreview urlPreview = fragment.getUrlPreview();
                if (urlPreview != null) {
                    // Writes through the delegate of the view's first delegated property.
                    urlPreview.setPreview(preview);
                }
            }
        }
    }
}
