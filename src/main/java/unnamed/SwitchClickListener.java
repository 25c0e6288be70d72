/*
 * One click listener class serves ten different click actions: each constructor sets an integer
 * kind and stores three captured objects, and onClick switches on that kind to cast them back and
 * run the matching action. The slot order differs between constructors, so what firstArg,
 * secondArg and thirdArg hold depends entirely on the kind. The actions navigate through the
 * Navigation component, show or dismiss reaction popovers, start a calendar intent, open URIs,
 * call a member and report usage events. Kinds 0 to 8 have their own cases, and every other value,
 * including 9, goes to the default branch that opens a user profile.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.FeedItemActions;
import com.google.android.material.snackbar.Snackbar;
import com.lansavio.mobile.activityfeed.note.NoteSetupUtilitiesKt$populateNote$3$1;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.messages.conversation.MessageListOwner;
import com.lansavio.mobile.posts.replies.ReplySetupUtilitiesKt;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.calendar.CalendarItem;
import com.lansavio.repository.models.calendar.Recurrence;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.models.memberdirectory.PhoneNumber;
import com.lansavio.repository.models.mention.Mention;
import com.google.android.material.button.MaterialButton;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only the constructors set it, to a value from 0 to 9, and it
     * never changes afterwards.
     */
    public final int kind;
    /**
     * The three slots are untyped, and onClick casts them without checking, so the casts in a
     * branch only hold for the argument layout its own constructor wrote.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Kind 7: opens the mentioned account's profile from a message row, then records the visit.
     */
    public SwitchClickListener(Mention mention, MessageListOwner.MessageReactionViewHolder messageReactionViewHolder, MessageListOwner messageListOwner) {
        this.kind = 7;
        this.firstArg = mention;
        this.secondArg = messageReactionViewHolder;
        this.thirdArg = messageListOwner;
    }

    /**
     * Kind 1: shows the reaction popover anchored on the reaction button.
     */
    public SwitchClickListener(ReactionPopover reactionPopover, MaterialButton materialButton, FeedDetailFragmentBase feedDetailFragmentBase) {
        this.kind = 1;
        this.firstArg = reactionPopover;
        this.secondArg = materialButton;
        this.thirdArg = feedDetailFragmentBase;
    }

    /**
     * Kind 0: opens the edit screen for a feed item, then closes the actions popup.
     */
    public SwitchClickListener(FeedItem feedItem, View view, FeedItemActions menu) {
        this.kind = 0;
        this.firstArg = feedItem;
        this.secondArg = view;
        this.thirdArg = menu;
    }

    /**
     * Kind 2: the view goes into secondArg and the calendar item into thirdArg, which is the order
     * case 2 reads them back in.
     */
    public SwitchClickListener(UsageReporter usageReporter, CalendarItem calendarItem, View view) {
        this.kind = 2;
        this.firstArg = usageReporter;
        this.thirdArg = calendarItem;
        this.secondArg = view;
    }

    /**
     * Kind 3: uri and num are not null-checked in case 3 and are passed on unchanged.
     */
    public SwitchClickListener(Uri uri, View view, Integer num) {
        this.kind = 3;
        this.firstArg = uri;
        this.secondArg = view;
        this.thirdArg = num;
    }

    /**
     * Kind 4: str becomes the path suffix of the group link built on click.
     */
    public SwitchClickListener(String str, HomeActivity homeActivity, NavController navController) {
        this.kind = 4;
        this.firstArg = str;
        this.secondArg = homeActivity;
        this.thirdArg = navController;
    }

    public SwitchClickListener(Person person, Account.Group group, MemberDetailFragment memberDetailFragment) {
        this.kind = 5;
        this.firstArg = person;
        this.secondArg = group;
        this.thirdArg = memberDetailFragment;
    }

    /**
     * Kind 6: the fragment comes first here, unlike kind 5, where the person comes first.
     */
    public SwitchClickListener(MemberDetailFragment memberDetailFragment, PhoneNumber phoneNumber, Account.Group group) {
        this.kind = 6;
        this.firstArg = memberDetailFragment;
        this.secondArg = phoneNumber;
        this.thirdArg = group;
    }

    /**
     * Kind 8: a reaction choice inside the popover, which passes reactionKind to the callback.
     */
    public SwitchClickListener(ReactionPopover reactionPopover, Function1 onReactionClicked, ReactionKind reactionKind) {
        this.kind = 8;
        this.firstArg = reactionPopover;
        this.secondArg = onReactionClicked;
        this.thirdArg = reactionKind;
    }

    /**
     * Kind 9: accountInfo goes into firstArg and the view into secondArg, which matches the reads
     * in the default branch.
     */
    public SwitchClickListener(View view, AccountInfo accountInfo, UsageReporter usageReporter) {
        this.kind = 9;
        this.secondArg = view;
        this.firstArg = accountInfo;
        this.thirdArg = usageReporter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Each checkNotNull call throws a NullPointerException naming the captured value if it
            // is null, so a bad slot fails at the start of a branch, before any side effect.
            case 0:
                FeedItem feedItem = (FeedItem) this.firstArg;
                View view2 = (View) this.secondArg;
                FeedItemActions menu = (FeedItemActions) this.thirdArg;
                Intrinsics.checkNotNullParameter(feedItem, "$feedItem");
                Intrinsics.checkNotNullParameter(view2, "$anchor");
                Intrinsics.checkNotNullParameter(menu, "this$0");
                // Precondition: feedItem must be a Post, or this cast throws. Navigation is done
                // with the anchor view's NavController, and the popup is dismissed only after
                // navigating.
                CompatUtils.navigateWithDirections(Navigation.findNavController(view2), new ToEditPostArgs((Post) feedItem), null);
                menu.getPopup().popupWindow.dismiss();
                return;
            case 1:
                ReactionPopover reactionPopover = (ReactionPopover) this.firstArg;
                MaterialButton materialButton = (MaterialButton) this.secondArg;
                FeedDetailFragmentBase feedDetailFragmentBase = (FeedDetailFragmentBase) this.thirdArg;
                Intrinsics.checkNotNullParameter(reactionPopover, "$reactionPopover");
                Intrinsics.checkNotNullParameter(feedDetailFragmentBase, "this$0");
                Intrinsics.checkNotNullExpressionValue(materialButton, "reactionButton");
                // getDimension returns a float that is cut to whole pixels, for example 16.7
                // becomes 16, and that value is passed with the button to show.
                reactionPopover.show(materialButton, (int) feedDetailFragmentBase.getResources().getDimension(R.dimen.screen_margin));
                return;
            case 2:
                UsageReporter usageReporter = (UsageReporter) this.firstArg;
                CalendarItem calendarItem = (CalendarItem) this.thirdArg;
                View view3 = (View) this.secondArg;
                Intrinsics.checkNotNullParameter(usageReporter, "$usageReporter");
                Intrinsics.checkNotNullParameter(calendarItem, "$calendarItem");
                Intrinsics.checkNotNullParameter(view3, "$root");
                // The event is tracked with the item's id before the intent is built, so it is
                // recorded even if no app can take the intent.
                usageReporter.trackWithProperties(UsageEvent.EVENTS_SAVE_EVENT_TO_DEVICE, kotlin.collections.MapsKt.mapOf(new Pair("eventId", calendarItem.id)));
                Recurrence recurrence = calendarItem.recurrence;
                // Start and end are turned into epoch milliseconds. A missing recurrence sends a
                // null rule instead of failing.
                Intent intent = CalendarIntents.createCalendarEventIntent(calendarItem.title, calendarItem.description, calendarItem.startDate.toInstant().toEpochMilli(), calendarItem.endDate.toInstant().toEpochMilli(), calendarItem.isAllDay, recurrence != null ? recurrence.getRule() : null, calendarItem.location, calendarItem.locationAddress);
                Context context = view3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                // If no activity accepts the intent, a long snackbar shows the add-to-calendar
                // error, passing bottom_navigation. The snackbar callback does nothing.
                LinkUtils.startActivityOrElse(intent, context, () -> { SnackbarExtensionsKt.showSnackbar(view3, R.string.error_add_to_calendar, Snackbar.LENGTH_LONG, R.id.bottom_navigation, snackbar -> Unit.INSTANCE); return Unit.INSTANCE; });
                return;
            case 3:
                Uri uri = (Uri) this.firstArg;
                View view4 = (View) this.secondArg;
                Integer num = (Integer) this.thirdArg;
                Intrinsics.checkNotNullParameter(view4, "$view");
                Context context2 = view4.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                // The fallback receives the same view and num, so it can act on the view when the
                // URI can't be opened.
                LinkUtils.openUriOrFallback(uri, context2, new NoteSetupUtilitiesKt$populateNote$3$1(view4, num));
                return;
            case 4:
                String str = (String) this.firstArg;
                HomeActivity homeActivity = (HomeActivity) this.secondArg;
                NavController navController = (NavController) this.thirdArg;
                Set topLevelDestinationIds = HomeActivity.topLevelDestinationIds;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // The link is a fixed base with str appended, so str "abc" gives base + "abc". The
                // same string is tracked and then parsed, which keeps the logged link identical to
                // the navigation target.
                String str2 = "https://community.example/" + str;
                homeActivity.getUsageTracker().trackWithProperties(UsageEvent.ONBOARDING_OPEN_DEFERRED_DEEP_LINK_GROUP, kotlin.collections.MapsKt.mapOf(new Pair("link", str2)));
                Uri parse = Uri.parse(str2);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // OpenUriAction gets a null second argument here, while case 7 passes an alias.
                CompatUtils.navigateWithDirections(navController, new OpenUriAction(parse, null), null);
                return;
            case 5:
                Person person = (Person) this.firstArg;
                Account.Group group = (Account.Group) this.secondArg;
                MemberDetailFragment memberDetailFragment = (MemberDetailFragment) this.thirdArg;
                Intrinsics.checkNotNullParameter(person, "$person");
                Intrinsics.checkNotNullParameter(group, "$group");
                Intrinsics.checkNotNullParameter(memberDetailFragment, "this$0");
                // This uses the fragment's own NavController rather than one found from a view.
                // group.id goes both into the directions and, boxed as a Long, into the tracked
                // event.
                CompatUtils.navigateWithDirections(NavHostFragment.findNavController(memberDetailFragment), new ToAddInteractionArgs(person, group.id), null);
                memberDetailFragment.getUsageReporter().trackWithProperties(UsageEvent.DIRECTORY_VISIT_ADD_INTERACTION, kotlin.collections.MapsKt.mapOf(new Pair("groupId", Long.valueOf(group.id))));
                return;
            case 6:
                MemberDetailFragment memberDetailFragment2 = (MemberDetailFragment) this.firstArg;
                PhoneNumber phoneNumber = (PhoneNumber) this.secondArg;
                Account.Group group2 = (Account.Group) this.thirdArg;
                Intrinsics.checkNotNullParameter(memberDetailFragment2, "this$0");
                Intrinsics.checkNotNullParameter(phoneNumber, "$primaryPhone");
                Intrinsics.checkNotNullParameter(group2, "$group");
                // The fragment handles dialing, using the primary phone's number and the group id.
                memberDetailFragment2.callMember(phoneNumber.number, group2.id);
                return;
            case 7:
                Mention mention = (Mention) this.firstArg;
                RecyclerView.ViewHolder viewHolder = (MessageListOwner.MessageReactionViewHolder) this.secondArg;
                MessageListOwner messageListOwner = (MessageListOwner) this.thirdArg;
                Intrinsics.checkNotNullParameter(mention, "$mention");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(messageListOwner, "this$1");
                // Precondition: the mention must be a Mention.Account, or this cast throws a
                // ClassCastException.
                Mention.Account account = (Mention.Account) mention;
                // The profile link is the base plus the account id, and the alias goes to
                // OpenUriAction next to it.
                Uri parse2 = Uri.parse("https://community.example/" + account.accountId);
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                // The NavController is found from the view holder's itemView, so the row has to be
                // attached to a navigation host.
                View view5 = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                CompatUtils.navigateWithDirections(Navigation.findNavController(view5), new OpenUriAction(parse2, account.accountAlias), null);
                // Tracking runs after navigation and marks the arrival as coming from a message.
                messageListOwner.getUsageReporter().trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, kotlin.collections.MapsKt.mapOf(new Pair("arrivedBy", "message")));
                return;
            case 8:
                ReactionPopover reactionPopover2 = (ReactionPopover) this.firstArg;
                Function1 onReactionClicked = (Function1) this.secondArg;
                ReactionKind reactionKind = (ReactionKind) this.thirdArg;
                Intrinsics.checkNotNullParameter(reactionPopover2, "this$0");
                Intrinsics.checkNotNullParameter(onReactionClicked, "$onReactionClicked");
                Intrinsics.checkNotNullParameter(reactionKind, "$kind");
                // The popover is dismissed before the callback runs, so it is already closed
                // whatever the callback does next.
                reactionPopover2.popupWindow.dismiss();
                onReactionClicked.invoke(reactionKind);
                return;
            default:
                // Reached for kind 9 and for any value not handled above. accountInfo is not
                // null-checked before being handed to openUserProfile.
                View view6 = (View) this.secondArg;
                AccountInfo accountInfo = (AccountInfo) this.firstArg;
                UsageReporter usageReporter2 = (UsageReporter) this.thirdArg;
                Intrinsics.checkNotNullParameter(view6, "$view");
                Intrinsics.checkNotNullParameter(usageReporter2, "$usageReporter");
                ReplySetupUtilitiesKt.openUserProfile(view6, accountInfo, usageReporter2);
                return;
        }
    }
}
