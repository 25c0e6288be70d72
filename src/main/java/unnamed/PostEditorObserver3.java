/*
 * Reacts to three kinds of emitted state for the post editor screen, chosen by a kind fixed at
 * construction. Kind 0 shows or hides the author segment and sets its selection and both avatars.
 * Kind 1 builds and shows a single-choice dialog of the allowed audiences or membership kinds. Any
 * other kind toggles the progress bar of the mention suggestion popup. Every branch reads views
 * and option fields from the fragment, and an unset segmented layout or option map throws an
 * uninitialized-property exception.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.post.UserPostAudience;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PostEditorObserver3 implements ResultCallback2 {
    public final PostEditorFragment fragment;
    /**
     * Selects the branch in onResult: 0 for the author segment, 1 for the audience picker, and any
     * other value for the mention loading flag.
     */
    public final int kind;

    @Override
    public final void onResult(final Object obj) {
        int a = this.kind;
        if (a == 0) {
            PostEditorFragment fragment = this.fragment;
            AuthorSegmentState state = (AuthorSegmentState) obj;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            View root = fragment.getView();
            View container;
            // Without a view, the container lookup is skipped and its visibility is left alone,
            // but the segment updates below still run.
            if (root == null) {
                container = null;
            } else {
                container = (ViewGroup) root.findViewById(R.id.author_segment_container);
            }
            if (container != null) {
                container.setVisibility(state.showAuthorSegment ? View.VISIBLE : View.GONE);
            }
            SegmentedLayout segmentedLayout = fragment.authorSegment;
            if (segmentedLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                throw null;
            }
            // The segment index is the ordinal of the selected enum value, so the segment order in
            // the layout must follow the enum's declaration order.
            segmentedLayout.setSelectedSegment(state.selectedSegment.ordinal());
            // Both the URL case and the null case use R.drawable.avatar_person as the start
            // placeholder. A missing URL is passed on as null.
            String authorAvatarUrl = state.authorAvatarUrl;
            if (authorAvatarUrl != null) {
                SegmentedLayout layout = fragment.authorSegment;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                    throw null;
                }
                layout.loadStartAvatar(authorAvatarUrl, R.drawable.avatar_person);
            } else {
                SegmentedLayout layout = fragment.authorSegment;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                    throw null;
                }
                layout.loadStartAvatar(null, R.drawable.avatar_person);
            }
            // The end placeholder depends on the secondary avatar kind and is used whether or not
            // a secondary URL exists.
            int placeholder = AvatarPlaceholders.forKind(state.secondaryAvatarKind);
            String secondaryAvatarUrl = state.secondaryAvatarUrl;
            if (secondaryAvatarUrl != null) {
                SegmentedLayout layout = fragment.authorSegment;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                    throw null;
                }
                layout.loadEndAvatar(secondaryAvatarUrl, placeholder);
            } else {
                SegmentedLayout layout = fragment.authorSegment;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segmentedLayout");
                    throw null;
                }
                layout.loadEndAvatar(null, placeholder);
            }
        } else if (a == 1) {
            PostEditorFragment fragment = this.fragment;
            AudiencePickerState state = (AudiencePickerState) obj;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            View root = fragment.getView();
            Context context;
            if (root == null) {
                context = null;
            } else {
                context = root.getContext();
            }
            // A null state or a missing view context means no dialog is shown and nothing else
            // happens.
            if (state != null && context != null) {
                Collection names;
                int checkedIndex;
                // Only user and group picker states are handled. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (state instanceof UserAudiencePickerState) {
                    Map userAudienceNames = fragment.audienceOptions;
                    if (userAudienceNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userAudienceNames");
                        throw null;
                    }
                    // Only audiences up to the allowed maximum are offered
                    LinkedHashMap allowed = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) userAudienceNames.entrySet()) {
                        // Enum compareTo follows declaration order, so every audience declared at
                        // or before maxAudience is kept. LinkedHashMap preserves the option map's
                        // iteration order.
                        if (((UserPostAudience) entry.getKey()).compareTo(((UserAudiencePickerState) state).maxAudience) <= 0) {
                            allowed.put(entry.getKey(), entry.getValue());
                        }
                    }
                    names = allowed.values();
                    UserPostAudience current = ((UserAudiencePickerState) state).current.audience;
                    Map audienceNames = fragment.audienceOptions;
                    if (audienceNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userAudienceNames");
                        throw null;
                    }
                    // This is the position of the current audience's name among the filtered
                    // names. indexOf gives -1 when that name is absent, for example when the
                    // current audience was filtered out.
                    checkedIndex = CollectionsKt.indexOf(names, audienceNames.get(current));
                } else {
                    if (!(state instanceof GroupAudiencePickerState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Map groupMembershipNames = fragment.membershipOptions;
                    if (groupMembershipNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupMembershipNames");
                        throw null;
                    }
                    // Only membership kinds within the allowed range are offered
                    LinkedHashMap allowed = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) groupMembershipNames.entrySet()) {
                        MembershipKind key = (MembershipKind) entry.getKey();
                        GroupAudiencePickerState groupState = (GroupAudiencePickerState) state;
                        // Keeps membership kinds from minKind through maxKind inclusive, in
                        // declaration order. If minKind is declared after maxKind, the list is
                        // empty.
                        if (key.compareTo(groupState.minKind) >= 0
                                && ((MembershipKind) entry.getKey()).compareTo(groupState.maxKind) <= 0) {
                            allowed.put(entry.getKey(), entry.getValue());
                        }
                    }
                    names = allowed.values();
                    MembershipKind current = ((GroupAudiencePickerState) state).current.membership;
                    Map membershipNames = fragment.membershipOptions;
                    if (membershipNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupMembershipNames");
                        throw null;
                    }
                    checkedIndex = CollectionsKt.indexOf(names, membershipNames.get(current));
                }
                // The filtered names are copied into a list in the same order, so adapter
                // positions match the iteration order of names.
                AudienceListAdapter adapter = new AudienceListAdapter(context, CollectionsKt.toList(names), checkedIndex);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.BaseAlertDialogStyle);
                builder.setTitle(R.string.title_user_post_audience_picker);
                // The listener receives the same filtered names as the adapter, along with the
                // state and the fragment.
                AudienceSelectionListener listener = new AudienceSelectionListener(names, state, fragment);
                builder.setSingleChoiceItems(adapter, checkedIndex, listener);
                // The dismiss listener is given the fragment and runs however the dialog closes.
                builder.setOnDismissListener(new AudiencePickerDismissListener(fragment));
                builder.show();
            }
        } else {
            PostEditorFragment fragment = this.fragment;
            Boolean loading = (Boolean) obj;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            MentionSuggestionPopup popup = fragment.mentionSuggestionPopup;
            if (popup != null) {
                // A null Boolean throws here before it is unboxed. If there is no popup, the flag
                // is ignored.
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                boolean isLoading = loading;
                popup.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        }
    }

    public PostEditorObserver3(PostEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
