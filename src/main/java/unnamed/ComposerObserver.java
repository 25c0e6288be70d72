/*
 * Applies one observed value to a feed-detail fragment, taking one of five UI paths chosen by the
 * kind fixed at construction. Kind 0 handles a finished delete: it hides the feed progress view,
 * puts a deletion flag in the previous back-stack entry's saved state, records a usage event and
 * pops back. Kinds 1 to 3 update the reply composer's send progress, mention suggestions and
 * mention label. Any other kind sets up the author segmented control for replying as a group. The
 * composer and most of its views are read from the host on every call and null-checked, so an
 * update is skipped when they are absent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionLabelKind;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.infrastructure.view.AuthorSegmentListener;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;

import java.util.ArrayList;
import java.util.List;

import com.lansavio.mobile.activityfeed.detail.ReplyAsGroup;
import com.lansavio.repository.models.accounts.AccountKind;

/**
 * One instance serves one kind, and the value passed to onResult must have the type that kind
 * casts to.
 */
public final class ComposerObserver implements ResultCallback2 {
   public final int kind;
   public final FeedDetailFragmentBase host;

   public ComposerObserver(FeedDetailFragmentBase host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   // The kind selects which observed value this instance handles.
   @Override
   public final void onResult(Object value) {
      int kind = this.kind;
      // Both are constants: enabled stands for true in the int test of the default branch, and
      // visible is View.VISIBLE (0), the visibility used for showing views.
      int enabled = 1;
      int visible = 0;
      switch (kind) {
         case 0:
            {
               FeedDetailFragmentBase host = this.host;
               kotlin.Unit result = (kotlin.Unit) value;
               // A null Unit means there is no delete result, so the screen is left untouched.
               if (result != null) {
                  View progressView = host.feedProgress;
                  if (progressView != null) {
                     // 8 is View.GONE.
                     progressView.setVisibility(8);
                  }
                  NavBackStackEntry entry = NavHostFragment.findNavController(host).getPreviousBackStackEntry();
                  if (entry != null) {
                     SavedStateHandle state = entry.getSavedStateHandle();
                     if (state != null) {
                        // The flag is written before popping, so it sits in the previous entry's
                        // saved state when that screen becomes current again.
                        state.set("WAS_FEED_ITEM_DELETED", Boolean.TRUE);
                     }
                  }
                  UsageReporter tracker = host.sessionStore;
                  UsageEvent event = UsageEvent.POST_DELETE_POST;
                  tracker.track(event);
                  // Leaves the detail screen after the usage event has been recorded.
                  NavHostFragment.findNavController(host).popBackStack();
               }
               return;
            }
         case 1:
            {
               FeedDetailFragmentBase host = this.host;
               Boolean shown = (Boolean) value;
               ComposerView composer = host.replyComposer;
               View view;
               if (composer == null) {
                  view = null;
               } else {
                  view = composer.sendProgress;
               }
               if (view != null) {
                  // The Boolean is unboxed here, so it must not be null; true gives VISIBLE (0)
                  // and false gives GONE (8).
                  view.setVisibility(!shown.booleanValue() ? 8 : visible);
               }
               return;
            }
         case 2:
            {
               FeedDetailFragmentBase host = this.host;
               List list = (List) value;
               ComposerView composer = host.replyComposer;
               if (composer != null) {
                  // The suggestion list is replaced on each emission and must be non-null, since
                  // isEmpty is called on it below; for an empty list the suggestion view is hidden
                  // with GONE.
                  composer.mentionAdapter.submitList(com.lansavio.mobile.infrastructure.mention.MentionSuggestionKt.toMentionSuggestions(list));
                  View mentionList = composer.mentionSuggestionList;
                  if (mentionList != null) {
                     mentionList.setVisibility(list.isEmpty() ? 8 : visible);
                  }
               }
               return;
            }
         case 3:
            {
               FeedDetailFragmentBase host = this.host;
               MentionLabelKind labelKind = (MentionLabelKind) value;
               ComposerView composer = host.replyComposer;
               if (composer != null) {
                  View labelView = composer.mentionLabel;
                  if (labelView != null) {
                     // The label is hidden only for NO_LABEL. NO_LABEL makes the ternary 1, which
                     // is non-zero, so the view gets GONE; any other kind makes it 0 and the view
                     // VISIBLE. labelKind must be non-null because ordinal() is called on it next.
                     labelView.setVisibility((labelKind == MentionLabelKind.NO_LABEL ? 1 : 0) != 0 ? 8 : visible);
                  }
                  // Chooses the label text by enum ordinal: 0 gets the empty-query string, 1 the
                  // empty-list string, and 2 clears the text. Any other ordinal leaves the text as
                  // it was.
                  int ordinal = labelKind.ordinal();
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal == 2) {
                           TextView labelText = composer.mentionLabel;
                           if (labelText != null) {
                              labelText.setText("");
                           }
                        }
                     } else {
                        TextView labelText = composer.mentionLabel;
                        if (labelText != null) {
                           labelText.setText(composer.getContext().getString(R.string.label_empty_list));
                        }
                     }
                  } else {
                     TextView labelText = composer.mentionLabel;
                     if (labelText != null) {
                        labelText.setText(composer.getContext().getString(R.string.label_empty_mention_query));
                     }
                  }
               }
               return;
            }
         default:
            {
               FeedDetailFragmentBase host = this.host;
               ReplyAsGroup author = (ReplyAsGroup) value;
               // Continues only when an author value exists and allows replying as a group;
               // otherwise the segment view keeps its current state.
               if ((author == null || !author.getCanReplyAsGroup() ? 0 : enabled) != 0) {
                  ComposerView composer = host.replyComposer;
                  if (composer != null) {
                     ConstraintLayout layout = (ConstraintLayout) composer.findViewById(R.id.segment_author);
                     // 0 is View.VISIBLE; the segment container is found by id without a null
                     // check, so the composer layout must contain it.
                     layout.setVisibility(0);
                     SegmentedLayout segments = (SegmentedLayout) layout.findViewById(R.id.author_segmented_control);
                     // Selects segment 1 when the reply-as kind is GROUP and segment 0 for any
                     // other kind.
                     Integer selected = author.getReplyAsKind() == AccountKind.GROUP ? 1 : 0;
                     if (selected != null) {
                        segments.setSelectedSegment(selected);
                     }
                     // A new listener bound to this composer is attached on each emission,
                     // replacing the one set earlier.
                     segments.setListener(new AuthorSegmentListener(composer));
                     // The start avatar is loaded with a null URL and the person drawable.
                     String imageUrl = null;
                     if (imageUrl != null) {
                        segments.loadStartAvatar(imageUrl, R.drawable.avatar_person);
                     } else {
                        Integer placeholder = R.drawable.avatar_person;
                        if (placeholder != null) {
                           segments.loadStartAvatar(null, placeholder);
                        }
                     }
                     int icon = R.drawable.avatar_group;
                     String typeImageUrl = author.getGroupAvatarUrl();
                     // The end avatar uses the group avatar URL when there is one, with the group
                     // drawable as the fallback resource; with no URL, only the drawable is
                     // passed.
                     if (typeImageUrl != null) {
                        segments.loadEndAvatar(typeImageUrl, icon);
                     } else {
                        Integer iconRes = icon;
                        if (iconRes != null) {
                           segments.loadEndAvatar(null, iconRes);
                        }
                     }
                  }
               }
               return;
            }
      }
   }
}
