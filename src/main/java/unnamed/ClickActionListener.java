/*
 * Routes one click to one of thirty actions, chosen by the kind code. Each constructor stores a
 * fixed kind number and two captured objects. onClick switches on kind and casts first and second
 * back to the types that constructor accepted. It then navigates, shares, copies, forwards to an
 * adapter callback, updates a view model or launches a coroutine. Constructors differ only by
 * parameter types, so the overload the caller picks decides the action. Nothing else is kept
 * between clicks.
 */
package unnamed;

import com.lansavio.mobile.memberdirectory.PersonAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.EventAnnouncementViewHolder;
import com.lansavio.mobile.activityfeed.FeedItemViewHolder;
import com.lansavio.mobile.feedback.FeedbackFragment;
import com.lansavio.mobile.infrastructure.ShareUtilitiesKt;
import com.lansavio.mobile.infrastructure.accounts.AccountRecyclerViewAdapter;
import com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerBottomSheet;
import com.lansavio.mobile.infrastructure.emojipicker.EmojiPickerViewModel;
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestion;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lansavio.mobile.infrastructure.redact.ImageRedactionContainer;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.UrlPreviewErrorAction;
import com.lansavio.mobile.infrastructure.view.UrlPreview;
import com.lansavio.mobile.infrastructure.viewmodel.ViewModelUtilitiesKt;
import com.lansavio.mobile.mainmenu.MainMenuFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.messages.conversation.MessageContextMenu;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsAdapter;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment;
import com.lansavio.mobile.messages.models.MessageViewModel;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.NewsletterItem;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.emoji.EmojiCategoryKind;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;
import com.lansavio.repository.models.featuredgroup.settings.section.Section;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.models.message.Message;
import com.lansavio.repository.models.message.conversation.Conversation;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance is bound to exactly one action when it is built, and its two payload objects are
 * kept unchanged for every later click.
 */
public final class ClickActionListener implements View.OnClickListener {
  /**
   * Each constructor assigns a distinct value from 0 to 29. Every value except 29 has its own case
   * in onClick, and 29 is served by the default branch.
   */
  public final int kind;
  /**
   * Typed as Object so one class can carry every pairing. onClick casts this back, so it must hold
   * the type its kind's case expects, or a ClassCastException is thrown on click.
   */
  public final Object first;
  public final Object second;

  public ClickActionListener(
      final FeaturedGroup first,
      final MainMenuFragment second) {
    this.kind = 18;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final FeedItemViewHolder first,
      final NewsletterItem second) {
    this.kind = 6;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final View first,
      final PersonInteractionFragment second) {
    this.kind = 23;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final MemberDetailFragment first,
      final String second) {
    this.kind = 21;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final FeedItem first,
      final ContextMenuPresenter second) {
    this.kind = 3;
    this.first = first;
    this.second = second;
  }

  /**
   * The holder comes first in the parameter list, but the article is stored in first and the
   * holder in second, which is the layout case 1 casts back.
   */
  public ClickActionListener(
      final ArticleViewHolder second,
      final Post.Article first) {
    this.kind = 1;
    this.second = second;
    this.first = first;
  }

  public ClickActionListener(
      final PersonAdapter first,
      final Person second) {
    this.kind = 19;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final ImageRedactionContainer first,
      final RedactionBox second) {
    this.kind = 16;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final ReactionAdapter first,
      final Reaction second) {
    this.kind = 26;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final EventAnnouncementViewHolder first,
      final Post.EventAnnouncement second) {
    this.kind = 2;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final AliasSuggestionAdapter first,
      final MentionSuggestion.Account second) {
    this.kind = 15;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final EmojiPickerAdapter first,
      final EmojiPickerModel second) {
    this.kind = 12;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final FeaturedSectionAdapter first,
      final Section second) {
    this.kind = 8;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final MessageContextMenu first,
      final EmojiData second) {
    this.kind = 24;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final FeedDetailFragmentBase first,
      final View second) {
    this.kind = 7;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final BanAppealDialogFragment first,
      final TextInputEditText second) {
    this.kind = 11;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final EmojiPickerBottomSheet first,
      final EmojiCategoryKind second) {
    this.kind = 13;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final AliasSuggestionAdapter first,
      final AliasSuggestion second) {
    this.kind = 14;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 0 opens a one-image gallery; the holder is kept only to reach its usage reporter for
   * tracking.
   */
  public ClickActionListener(
      final AmberAsset.ImageSet first,
      final ArticleViewHolder second) {
    this.kind = 0;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final MessageContextMenu first,
      final MessageContextMenu.MessageAction second) {
    this.kind = 25;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 29 has no explicit case, so this pairing is handled by the default branch of onClick.
   */
  public ClickActionListener(
      final ConversationAdapter first,
      final Conversation second) {
    this.kind = 29;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final UrlPreview first,
      final Context second) {
    this.kind = 17;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final FeedbackFragment first,
      final SwitchMaterial second) {
    this.kind = 9;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final ReactionPopover first,
      final MaterialButton second) {
    this.kind = 5;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final String first,
      final ContextMenuPresenter second) {
    this.kind = 4;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final SearchAdapter first,
      final Person second) {
    this.kind = 20;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final AccountRecyclerViewAdapter first,
      final AccountListViewModel second) {
    this.kind = 10;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final MemberDetailFragment first,
      final Account.User second) {
    this.kind = 22;
    this.first = first;
    this.second = second;
  }

  public ClickActionListener(
      final ConversationRecipientsAdapter first,
      final RecipientWithPresence second) {
    this.kind = 27;
    this.first = first;
    this.second = second;
  }

  /**
   * The raw List is handed unchanged to the recipients adapter in case 28.
   */
  public ClickActionListener(
      final ConversationRecipientsFragment first,
      final List second) {
    this.kind = 28;
    this.first = first;
    this.second = second;
  }

  /**
   * view is the clicked view; many branches use it to find the NavController, a Context or
   * resources, so it must still be attached to a navigation host when tapped.
   */
  @Override
  public void onClick(View view) {
    switch (this.kind) {
      case 0: {
        final AmberAsset.ImageSet imageSet = (AmberAsset.ImageSet) this.first;
        final FeedItemViewHolder holder = (ArticleViewHolder) this.second;
        // The gallery gets a single image, and the start index 0 below selects that image.
        final GalleryViewModel[] models = {new GalleryViewModel.Image(imageSet.source.uri)};
        final NavDirections directions = GalleryNavigation.galleryDirections(models, 0);
        NavigationExtensions.navigateSafely(Navigation.findNavController(view), directions, null);
        final UsageReporter usageTracker = holder.getUsageReporter();
        final kotlin.Pair[] properties = new kotlin.Pair[2];
        properties[0] = new kotlin.Pair("isStaged", Boolean.FALSE);
        // count is 1 because exactly one image was put in the gallery array above; isStaged is
        // always false on this path.
        properties[1] = new kotlin.Pair("count", 1);
        // Builds an immutable map from the two pairs, so the event carries both properties.
        final Map propertyMap = kotlin.collections.MapsKt.mapOf(properties);
        usageTracker.trackWithProperties(UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY, propertyMap);
        break;
      }
      case 1: {
        final ArticleViewHolder holder = (ArticleViewHolder) this.second;
        final Post.Article article = (Post.Article) this.first;
        holder.navigateToItem(Navigation.findNavController(view), article, false, false);
        break;
      }
      case 2: {
        final EventAnnouncementViewHolder holder = (EventAnnouncementViewHolder) this.first;
        final Post.EventAnnouncement announcement = (Post.EventAnnouncement) this.second;
        holder.navigateToItem(Navigation.findNavController(view), announcement, false, false);
        break;
      }
      // Starts a share chooser for the item's text, then closes the popover and lets the presenter
      // record the share. The activity launch comes first, so the popover closes whether or not a
      // target is picked.
      case 3: {
        final FeedItem feedItem = (FeedItem) this.first;
        final ContextMenuPresenter presenter = (ContextMenuPresenter) this.second;
        final String text = UtilityExtensions.getShareText(feedItem);
        final String title = view.getContext().getString(R.string.label_share);
        final Intent intent = ShareUtilitiesKt.createTextShareIntent(text, title);
        view.getContext().startActivity(intent);
        presenter.popover.dismiss();
        presenter.onItemShared(feedItem);
        break;
      }
      // Copies text into the clipboard, closes the popover, then records the copy event.
      case 4: {
        final String text = (String) this.first;
        final ContextMenuPresenter presenter = (ContextMenuPresenter) this.second;
        ShareUtilitiesKt.copyToClipboard(view.getContext(), text);
        presenter.popover.dismiss();
        final UsageReporter usageTracker = presenter.usageReporter;
        usageTracker.track(UsageEvent.ACTIVITY_FEED_COPY_TEXT);
        break;
      }
      case 5: {
        final ReactionPopover reactionPopover = (ReactionPopover) this.first;
        final MaterialButton reactionButton = (MaterialButton) this.second;
        // The screen margin dimension is cast to int, which drops any fractional pixel, and is
        // used as the horizontal offset; the vertical offset is 0.
        reactionPopover.show(reactionButton, (int) view.getResources().getDimension(R.dimen.screen_margin), 0);
        break;
      }
      case 6: {
        final FeedItemViewHolder holder = (FeedItemViewHolder) this.first;
        final NewsletterItem newsletter = (NewsletterItem) this.second;
        holder.navigateToItem(Navigation.findNavController(view), newsletter, false, false);
        break;
      }
      case 7: {
        // Share action on a detail screen; the item comes from the fragment's view model rather
        // than from this listener.
        final FeedDetailFragmentBase fragment = (FeedDetailFragmentBase) this.first;
        final View root = (View) this.second;
        final FeedItem item = (FeedItem) fragment.getViewModel().getFeedItem().getValue();
        // The LiveData value is null until the item is loaded; a click before then does nothing.
        if (item != null) {
          final String text = UtilityExtensions.getShareText(item);
          final String title = fragment.getString(R.string.label_share);
          final Intent intent = ShareUtilitiesKt.createTextShareIntent(text, title);
          // Uses the root view's context captured at construction, not the clicked view's.
          root.getContext().startActivity(intent);
        }
        break;
      }
      case 8: {
        final FeaturedSectionAdapter adapter = (FeaturedSectionAdapter) this.first;
        final Section section = (Section) this.second;
        final kotlin.jvm.functions.Function1<Section, kotlin.Unit> callback = adapter.getClickListener();
        // With no click callback set on the adapter, the tap is ignored.
        if (callback != null) {
          callback.invoke(section);
        }
        break;
      }
      case 9: {
        final FeedbackFragment fragment = (FeedbackFragment) this.first;
        final SwitchMaterial optionSwitch = (SwitchMaterial) this.second;
        // Feedback is sent before the submit event is tracked, so the event is tracked once
        // sendFeedback returns, whatever its result.
        fragment.sendFeedback(optionSwitch);
        final UsageReporter usageTracker = fragment.getUsageReporter();
        usageTracker.track(UsageEvent.FEEDBACK_SUBMIT_FEEDBACK);
        break;
      }
      case 10: {
        final AccountRecyclerViewAdapter adapter = (AccountRecyclerViewAdapter) this.first;
        final AccountListViewModel accountListViewModel = (AccountListViewModel) this.second;
        // Only the account inside the list model reaches the adapter's listener, not the model
        // itself.
        adapter.itemClickListener.invoke(accountListViewModel.account);
        break;
      }
      case 11: {
        final BanAppealDialogFragment fragment = (BanAppealDialogFragment) this.first;
        final TextInputEditText input = (TextInputEditText) this.second;
        final androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // The coroutine runs in the fragment's view lifecycle scope, so submitAppeal is cancelled
        // if the dialog's view is destroyed before it finishes.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> fragment.submitAppeal(input, (kotlin.coroutines.Continuation) continuation));
        break;
      }
      case 12: {
        final EmojiPickerAdapter adapter = (EmojiPickerAdapter) this.first;
        final EmojiPickerModel emojiPickerModel = (EmojiPickerModel) this.second;
        // Passes only the emoji's value to the callback, not the picker model.
        adapter.onEmojiClick.invoke(emojiPickerModel.emoji.value);
        break;
      }
      case 13: {
        final EmojiPickerBottomSheet sheet = (EmojiPickerBottomSheet) this.first;
        final EmojiCategoryKind category = (EmojiCategoryKind) this.second;
        final EmojiPickerViewModel model = sheet.getViewModel();
        // The picker scrolls to the chosen category when its selection changes.
        model.getSelectedCategory().setValue(category);
        break;
      }
      case 14: {
        final AliasSuggestionAdapter adapter = (AliasSuggestionAdapter) this.first;
        final AliasSuggestion suggestion = (AliasSuggestion) this.second;
        // Cases 14 and 15 share the same adapter callbacks, which receive either an
        // AliasSuggestion or a MentionSuggestion.Account.
        adapter.callbacks.invoke(suggestion);
        break;
      }
      case 15: {
        final AliasSuggestionAdapter adapter = (AliasSuggestionAdapter) this.first;
        final MentionSuggestion.Account suggestion = (MentionSuggestion.Account) this.second;
        adapter.callbacks.invoke(suggestion);
        break;
      }
      case 16: {
        final ImageRedactionContainer container = (ImageRedactionContainer) this.first;
        final RedactionBox newBox = (RedactionBox) this.second;
        final float dimension = container.getContext().getResources().getDimension(R.dimen.screenshot_elevation);
        // Every box is visited so a previously raised box drops back to the base level. For
        // example, if screenshot_elevation resolves to 8 pixels, the tapped box gets 9 and each
        // other box gets 8.
        final Iterator iterator = container.boxes.iterator();
        while (iterator.hasNext()) {
          final View box = (RedactionBox) iterator.next();
          // the tapped box is raised one step above the others
          box.setElevation((float) (Objects.equals(box, newBox) ? 1 : 0) + dimension);
        }
        break;
      }
      case 17: {
        final UrlPreview urlPreview = (UrlPreview) this.first;
        final Context context = (Context) this.second;
        final Preview preview = urlPreview.getPreview();
        // Without a loaded preview or a URL in it the click does nothing; otherwise the link is
        // opened, and UrlPreviewErrorAction receives the preview view for the fallback path.
        if (preview != null) {
          final String url = preview.url;
          if (url != null) {
            final Uri uri = Uri.parse(url);
            LinkUtils.openUriOrFallback(uri, context, new UrlPreviewErrorAction(urlPreview));
          }
        }
        break;
      }
      case 18: {
        final FeaturedGroup featuredGroup = (FeaturedGroup) this.first;
        final MainMenuFragment fragment = (MainMenuFragment) this.second;
        final Account.Group group = featuredGroup.group;
        // The member directory is opened for the featured group's underlying group, not for the
        // featured group object.
        final ActionToMemberDirectory directions = new ActionToMemberDirectory(group);
        // The NavController is found from the fragment, not from the clicked view, and the visit
        // is tracked after navigation is requested.
        NavigationExtensions.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), directions, null);
        fragment.trackScreenVisit(UsageEvent.NAVIGATION_VISIT_DIRECTORY);
        break;
      }
      case 19: {
        final PersonAdapter holder = (PersonAdapter) this.first;
        final Person person = (Person) this.second;
        // Cases 19 and 20 differ only in the adapter type; both hand the person to the adapter's
        // onPersonClick.
        holder.getOnPersonClick().invoke(person);
        break;
      }
      case 20: {
        final SearchAdapter adapter = (SearchAdapter) this.first;
        final Person person = (Person) this.second;
        adapter.getOnPersonClick().invoke(person);
        break;
      }
      case 21: {
        final MemberDetailFragment fragment = (MemberDetailFragment) this.first;
        final String token = (String) this.second;
        // The string captured at construction is passed through unchanged to openUserProfile.
        fragment.openUserProfile(token);
        break;
      }
      case 22: {
        final MemberDetailFragment fragment = (MemberDetailFragment) this.first;
        final Account.User account = (Account.User) this.second;
        // Launched in the view model's scope, so fetchConversation keeps running if the fragment's
        // view goes away, and is cancelled only when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fragment.getViewModel()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> fragment.getViewModel().fetchConversation(account, (kotlin.coroutines.Continuation) continuation));
        break;
      }
      case 23: {
        final View rootView = (View) this.first;
        final PersonInteractionFragment fragment = (PersonInteractionFragment) this.second;
        final String[] choices = rootView.getContext().getResources()
            .getStringArray(R.array.interaction_kind_choices);
        final Map interactionKindNames = fragment.getKindLabels();
        // The name for the current interaction kind comes from interactionKindNames and is passed
        // to ArraysKt.indexOf together with the resource choices.
        final int checkedIndex = kotlin.collections.ArraysKt.indexOf(choices, interactionKindNames.get(fragment.getViewModel().getInteractionKind().getValue()));
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(rootView.getContext(), R.style.MaterialAlertDialogStyle);
        // The listener receives the same choices array shown in the dialog, so a picked index can
        // be mapped back to its label.
        final InteractionKindChoiceListener listener = new InteractionKindChoiceListener(choices, fragment);
        builder.setSingleChoiceItems(choices, checkedIndex, listener);
        builder.show();
        break;
      }
      case 24: {
        final MessageContextMenu menu = (MessageContextMenu) this.first;
        final EmojiData emoji = (EmojiData) this.second;
        final MessageViewModel messageViewModel = menu.getViewModel();
        // Both the view model and its message must be present; otherwise the tap neither reports a
        // reaction nor closes the popup.
        if (messageViewModel != null) {
          final Message message = messageViewModel.message;
          if (message != null) {
            final long messageId = message.getId();
            // Order: report the reaction, close the popup, then track the recently used emoji
            // choice.
            menu.getOnReactionClicked().invoke(emoji, messageViewModel);
            menu.getPopover().popupWindow.dismiss();
            final UsageReporter usageTracker = menu.getUsageReporter();
            usageTracker.track(UsageEvent.MESSAGES_CHOSE_MRU_EMOJI);
          }
        }
        break;
      }
      case 25: {
        final MessageContextMenu menu = (MessageContextMenu) this.first;
        final MessageContextMenu.MessageAction action = (MessageContextMenu.MessageAction) this.second;
        final MessageViewModel messageViewModel = menu.getViewModel();
        // If the menu has no view model, the action is dropped and the popup stays open.
        if (messageViewModel != null) {
          menu.getOnActionClicked().invoke(action, messageViewModel);
          menu.getPopover().popupWindow.dismiss();
        }
        break;
      }
      case 26: {
        final ReactionAdapter adapter = (ReactionAdapter) this.first;
        final Reaction reaction = (Reaction) this.second;
        // Forwards the user who reacted, not the reaction, to the adapter's callback.
        adapter.onUserClicked.invoke(reaction.user);
        break;
      }
      case 27: {
        final ConversationRecipientsAdapter adapter = (ConversationRecipientsAdapter) this.first;
        final RecipientWithPresence participant = (RecipientWithPresence) this.second;
        adapter.onItemClickListener.invoke(participant);
        break;
      }
      // Replaces the adapter's contents with the captured recipients list. If the fragment has no
      // adapter yet, the list is dropped.
      case 28: {
        final ConversationRecipientsFragment fragment = (ConversationRecipientsFragment) this.first;
        final List recipients = (List) this.second;
        final ConversationRecipientsAdapter recipientsAdapter = fragment.getAdapter();
        if (recipientsAdapter != null) {
          recipientsAdapter.submitList(recipients);
        }
        break;
      }
      // Reached only for kind 29, since every other constructor value has its own case; it
      // forwards the conversation to the adapter's listener.
      default: {
        final ConversationAdapter adapter = (ConversationAdapter) this.first;
        final Conversation conversation = (Conversation) this.second;
        adapter.listener.invoke(conversation);
        break;
      }
    }
  }
}
