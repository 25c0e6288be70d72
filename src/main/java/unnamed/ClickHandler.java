/*
 * Dispatches clicks for many unrelated screens and widgets through one View.OnClickListener. Each
 * constructor stores a fixed type code together with the object it acts on. onClick switches on
 * that code, casts the stored target back to the class that constructor accepted, and runs that
 * screen's action. Only the constructors pair a code with a target class, so a handler built
 * through any of them casts correctly. Both fields are final, so a handler stays bound to one
 * target and one action for its whole lifetime.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.feedback.shake.EditScreenshotFragment;
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment;
import com.lansavio.mobile.groups.GroupListFragment;
import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.redact.ImageRedactionContainer;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.ComposerView;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.lansavio.mobile.memberdirectory.MemberDirectoryFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.messages.conversation.reactions.MessageReactionsFragment;
import androidx.navigation.ActionOnlyNavDirections;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.models.post.prayer.Prayer;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 13 have their own case, and anything else,
     * including 14, goes to the default branch.
     */
    public final int type;
    /**
     * The object the action works on, held as Object and cast in onClick to the class that the
     * matching constructor accepted.
     */
    public final Object target;


    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
            // Value 4 is View.INVISIBLE, so the clicked control disappears but keeps its layout
            // space. Lifting the line cap then lets the text view show its whole text.
            it.setVisibility(4);
            ((TextView) this.target).setMaxLines(Integer.MAX_VALUE);
            return;
        case 1:
            FeedDetailFragmentBase feedDetailFragmentBase = (FeedDetailFragmentBase) this.target;
            // The item is read from the view model's current value; while that value is null the
            // click does nothing.
            FeedItem item = (FeedItem) feedDetailFragmentBase.getViewModel().getFeedItem().getValue();
            if (item != null) {
                feedDetailFragmentBase.handleFeedItemShare(item);
                return;
            }
            return;
        case 2:
            ((FeaturedGroupFragment) this.target).createCustomizeTask();
            return;
        case 3:
            EditScreenshotFragment editScreenshotFragment = (EditScreenshotFragment) this.target;
            ImageRedactionContainer redactContainer = editScreenshotFragment.getRedactContainer();
            if (redactContainer != null) {
                // Adds a redaction box, passing null to addBox; when there is no container the
                // click is ignored.
                redactContainer.addBox(null);
                return;
            }
            return;
        case 4:
            ShakeFeedbackFragment shakeFeedbackFragment = (ShakeFeedbackFragment) this.target;
            // Navigates to the screenshot editor first, then records the editor-opened usage event
            // tagged with kind=feedback.
            ActionOnlyNavDirections actionToEditScreenshot = new ActionOnlyNavDirections(R.id.action_to_edit_screenshot);
            NavigationExtensions.navigateSafely(NavHostFragment.findNavController(shakeFeedbackFragment), actionToEditScreenshot, null);
            UsageReporter usageTracker = shakeFeedbackFragment.getUsageReporter();
            UsageEvent event = UsageEvent.MEDIA_SHARING_SHOW_IMAGE_EDITOR;
            Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("kind", "feedback"));
            usageTracker.trackWithProperties(event, map);
            return;
        case 5:
            GroupListFragment groupListFragment = (GroupListFragment) this.target;
            NavigationExtensions.navigateSafely(NavHostFragment.findNavController(groupListFragment), new ActionOnlyNavDirections(R.id.to_create_group), null);
            return;
        case 6:
            ((MentionComposer) this.target).updateQuery();
            return;
        case 7:
            ComposerView composerView = (ComposerView) this.target;
            // The send flag is set before the callback and regardless of it, so it stays set even
            // when no onSendTextChanged callback is registered. The callback receives the input as
            // a String, or null when the field has no Editable.
            composerView.setSendInProgress(true);
            kotlin.jvm.functions.Function1<String, kotlin.Unit> callbackSink = composerView.getOnSendTextChanged();
            if (callbackSink != null) {
                Editable text = composerView.getInputText().getText();
                callbackSink.invoke(text == null ? null : text.toString());
                return;
            }
            return;
        case 8:
            SegmentedLayout segmentedLayout = (SegmentedLayout) this.target;
            // Disabled layouts ignore the click. Otherwise the background view slides right by its
            // own width over 300 ms, and TaskRunnable, given the layout, runs only after that
            // animation ends.
            if (segmentedLayout.isEnabled()) {
                ViewGroup viewGroup = (ViewGroup) segmentedLayout.findViewById(R.id.segment_background_view);
                viewGroup.animate().translationX((float) viewGroup.getWidth()).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new TaskRunnable(segmentedLayout));
                return;
            }
            return;
        case 9:
            SearchView searchView = (SearchView) this.target;
            // Passing false clears the query text without submitting it, and focus then returns to
            // the field.
            searchView.setQuery("", false);
            searchView.requestFocus();
            return;
        case 10:
            PersonInteractionFragment personInteractionFragment = (PersonInteractionFragment) this.target;
            Object value = personInteractionFragment.getViewModel().getSelectedDate().getValue();
            // The picker's selection is in epoch milliseconds, so the selected LocalDate becomes
            // midnight UTC; for example, 1970-01-02 gives 86,400,000. The cast and the conversion
            // need a non-null selected date.
            long epochMilli = ((LocalDate) value).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            MaterialDatePicker.Builder<Long> singleDatePicker = MaterialDatePicker.Builder.datePicker();
            singleDatePicker.setTitleText(R.string.title_date_picker);
            singleDatePicker.setSelection(epochMilli);
            MaterialDatePicker<Long> build = singleDatePicker.build();
            // The fragment's child fragment manager hosts the dialog, tagged with the picker's
            // toString. DatePickerConfirmListener receives the fragment and is attached after
            // show.
            build.show(personInteractionFragment.getChildFragmentManager(), build.toString());
            build.addOnPositiveButtonClickListener(new DatePickerConfirmListener(personInteractionFragment));
            return;
        case 11:
            MessageReactionsFragment messageReactionsFragment = (MessageReactionsFragment) this.target;
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = messageReactionsFragment.getViewLifecycleOwner();
            messageReactionsFragment.retryFetch();
            return;
        case 12:
            ArticlePostEditorFragment articlePostEditorFragment = (ArticlePostEditorFragment) this.target;
            // The image is staged again only when the image state, its local image and that
            // image's local URI are all non-null. If any of them is null, the click ends without
            // doing anything.
            StagedAssetState stagedAsset = articlePostEditorFragment.getViewModel2().getImageState().getValue();
            if (stagedAsset != null) {
                LocalImage localImage = stagedAsset.getLocalImage();
                if (localImage != null) {
                    String str = localImage.localUri;
                    if (str != null) {
                        Uri parse = Uri.parse(str);
                        articlePostEditorFragment.stageUri(parse);
                    }
                }
            }
            return;
        case 13:
            PrayerEditorFragment prayerEditorFragment = (PrayerEditorFragment) this.target;
            // The dialog lists the prayer_kind_choices strings with the current prayer kind
            // preselected, so the index computed below must follow the array's order.
            String[] stringArray = it.getContext().getResources().getStringArray(R.array.prayer_kind_choices);
            Prayer prayer = prayerEditorFragment.getComposerState().getPrayer();
            // Index of the current prayer kind within prayer_kind_choices
            int i6 = 0;
            // Petition keeps index 0, and each other known subtype maps to its position; for
            // example, a Complaint preselects index 3, the fourth string. A subtype outside this
            // list throws NoWhenBranchMatchedException before any dialog is built.
            if (!(prayer instanceof Prayer.Petition)) {
                if (prayer instanceof Prayer.Praise) {
                    i6 = 1;
                } else if (prayer instanceof Prayer.Thanksgiving) {
                    i6 = 2;
                } else if (prayer instanceof Prayer.Complaint) {
                    i6 = 3;
                } else if (prayer instanceof Prayer.Intercession) {
                    i6 = 4;
                } else if (prayer instanceof Prayer.Blessing) {
                    i6 = 5;
                } else if (prayer instanceof Prayer.Query) {
                    i6 = 6;
                } else if (prayer instanceof Prayer.Repentance) {
                    i6 = 7;
                } else if (prayer instanceof Prayer.Affirmation) {
                    i6 = 8;
                } else {
                    if (!(prayer instanceof Prayer.Other)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    i6 = 9;
                }
            }
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(it.getContext(), R.style.MaterialAlertDialogStyle);
            // DialogClickListener handles the chosen entry and DismissHandler is set as the
            // dismiss listener; both receive the fragment.
            DialogClickListener dialogClickListener = new DialogClickListener(prayerEditorFragment);
            dialogBuilder.setSingleChoiceItems(stringArray, i6, dialogClickListener);
            dialogBuilder.setOnDismissListener(new DismissHandler(prayerEditorFragment));
            dialogBuilder.show();
            return;
        default:
            // Reached by type 14, which only the SermonListFragment constructor sets, so this cast
            // matches. The action navigates to the featured group screen.
            NavigationExtensions.navigateSafely(NavHostFragment.findNavController((SermonListFragment) this.target), new ActionOnlyNavDirections(R.id.action_to_featured_group), null);
            return;
        }
    }

    public ClickHandler(FeedDetailFragmentBase feedDetailFragmentBase) {
        this.type = 1;
        this.target = feedDetailFragmentBase;
    }

    public ClickHandler(TextView textView) {
        this.type = 0;
        this.target = textView;
    }

    public ClickHandler(SearchView searchView) {
        this.type = 9;
        this.target = searchView;
    }

    public ClickHandler(FeaturedGroupFragment featuredGroupFragment) {
        this.type = 2;
        this.target = featuredGroupFragment;
    }

    public ClickHandler(EditScreenshotFragment editScreenshotFragment) {
        this.type = 3;
        this.target = editScreenshotFragment;
    }

    public ClickHandler(ShakeFeedbackFragment shakeFeedbackFragment) {
        this.type = 4;
        this.target = shakeFeedbackFragment;
    }

    public ClickHandler(GroupListFragment groupListFragment) {
        this.type = 5;
        this.target = groupListFragment;
    }

    public ClickHandler(MentionComposer mentionComposer) {
        this.type = 6;
        this.target = mentionComposer;
    }

    public ClickHandler(ComposerView composerView) {
        this.type = 7;
        this.target = composerView;
    }

    public ClickHandler(SegmentedLayout segmentedLayout) {
        this.type = 8;
        this.target = segmentedLayout;
    }

    public ClickHandler(PersonInteractionFragment personInteractionFragment) {
        this.type = 10;
        this.target = personInteractionFragment;
    }

    public ClickHandler(MessageReactionsFragment messageReactionsFragment) {
        this.type = 11;
        this.target = messageReactionsFragment;
    }

    public ClickHandler(ArticlePostEditorFragment articlePostEditorFragment) {
        this.type = 12;
        this.target = articlePostEditorFragment;
    }

    public ClickHandler(SermonListFragment sermonListFragment) {
        // Type 14 has no case label of its own and is handled by the default branch of onClick.
        this.type = 14;
        this.target = sermonListFragment;
    }

    public ClickHandler(PrayerEditorFragment prayerEditorFragment) {
        this.type = 13;
        this.target = prayerEditorFragment;
    }
}
