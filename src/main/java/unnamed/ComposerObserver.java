package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionLabelKind;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.infrastructure.view.ComposerView$enableAuthor$authorSegment$1$1;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;

import java.util.List;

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
      int enabled = 1;
      int visible = 0;
      switch (kind) {
         case 0:
            {
               FeedDetailFragmentBase host = this.host;
               DeleteResult result = (DeleteResult) value;
               if (result != null) {
                  View progressView = host.progressView;
                  if (progressView != null) {
                     progressView.setVisibility(8);
                  }
                  NavEntry entry = NavigationHelper.controllerFor(host).previousEntry();
                  if (entry != null) {
                     StateHandle state = entry.savedState();
                     if (state != null) {
                        state.put("WAS_FEED_ITEM_DELETED", Boolean.TRUE);
                     }
                  }
                  UsageTracker tracker = host.usageTracker;
                  UsageEvent event = UsageEvent.POST_DELETE_POST;
                  ((UsageTrackerImpl) tracker).track(event);
                  NavigationHelper.controllerFor(host).popBack();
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
                  composer.mentionAdapter.setItems(CollectionUtils.toList(list));
                  View mentionList = composer.mentionList;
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
                     labelView.setVisibility((labelKind == MentionLabelKind.NO_LABEL ? 1 : 0) != 0 ? 8 : visible);
                  }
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
               ReplyAuthor author = (ReplyAuthor) value;
               if ((author == null || !author.visible ? 0 : enabled) != 0) {
                  ComposerView composer = host.replyComposer;
                  if (composer != null) {
                     ConstraintLayout layout = (ConstraintLayout) composer.findViewById(R.id.segment_author);
                     layout.setVisibility(0);
                     SegmentedLayout segments = (SegmentedLayout) layout.findViewById(R.id.author_segmented_control);
                     Integer selected = author.segment.ordinal();
                     if (selected != null) {
                        segments.selectIndex(selected);
                     }
                     segments.listener = new ComposerView$enableAuthor$authorSegment$1$1(composer);
                     String imageUrl = author.imageUrl;
                     if (imageUrl != null) {
                        segments.loadFirstImage(imageUrl, R.drawable.avatar_person);
                     } else {
                        Integer placeholder = R.drawable.avatar_person;
                        if (placeholder != null) {
                           segments.firstImage.setImageResource(placeholder);
                        }
                     }
                     int icon = AuthorIcons.iconFor(author.type);
                     String typeImageUrl = author.typeImageUrl;
                     if (typeImageUrl != null) {
                        segments.loadSecondImage(typeImageUrl, icon);
                     } else {
                        Integer iconRes = icon;
                        if (iconRes != null) {
                           segments.secondImage.setImageResource(iconRes);
                        }
                     }
                  }
               }
               return;
            }
      }
   }
}
