/*
 * Packs eight click behaviours into one View.OnClickListener. Each constructor stores three
 * captured objects in the untyped fields first, second and third and fixes a type code, and
 * onClick switches on that code to cast the fields back and run the matching action. Most actions
 * build a web address from a group token, calendar item id or search text, hand it to a navigation
 * controller wrapped in OpenUriAction, and record a usage event; the others call member-detail,
 * messaging or profile helpers. The casts in onClick depend on which constructor filled the
 * fields, so a new action needs a constructor and a case that agree on field order.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListOwner;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.replies.ReplySetupUtilitiesKt;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.calendar.CalendarItem;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.models.memberdirectory.PhoneNumber;

import java.io.UnsupportedEncodingException;

import kotlin.Pair;
import kotlin.text.MatchGroup;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.net.URLEncoder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Untyped slots for the captured objects; what each holds and how it is cast depend on type,
     * so they must be read only in the matching switch case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which of the captured click actions runs in onClick.
    public final int type;

    /**
     * Type 6 is a hashtag tap inside text: the match supplies the search term and the text view
     * supplies the navigation controller.
     */
    public ActionClickListener(MatchGroup hashTagMatch, TextView textView, HashTagger hashTagger) {
        this.type = 6;
        this.first = hashTagMatch;
        this.second = textView;
        this.third = hashTagger;
    }

    /**
     * Type 7 has no case of its own and is handled by the default branch of onClick.
     */
    public ActionClickListener(View view, AccountInfo accountInfo, UsageReporter usageReporter) {
        this.type = 7;
        this.first = view;
        this.second = accountInfo;
        this.third = usageReporter;
    }

    /**
     * The group goes into first even though it is the last argument, because case 4 reads the
     * fragment from second, the phone from third and the group from first.
     */
    public ActionClickListener(MemberDetailFragment memberDetailFragment, PhoneNumber phoneNumber, Account.Group group) {
        this.type = 4;
        this.second = memberDetailFragment;
        this.third = phoneNumber;
        this.first = group;
    }

    public ActionClickListener(MessageListOwner messageListOwner, MessageListOwner.MessageReactionViewHolder messageReactionViewHolder, String reaction) {
        this.type = 5;
        this.first = messageListOwner;
        this.second = messageReactionViewHolder;
        this.third = reaction;
    }

    /**
     * Type 2 captures its navigation controller up front rather than looking one up from the
     * clicked view.
     */
    public ActionClickListener(Account.Group group, HomeActivity homeActivity, NavController navController) {
        this.type = 2;
        this.first = group;
        this.second = homeActivity;
        this.third = navController;
    }

    public ActionClickListener(Account.Group group, Person person, MemberDetailFragment memberDetailFragment) {
        this.type = 3;
        this.first = group;
        this.second = person;
        this.third = memberDetailFragment;
    }

    /**
     * Type 0 finds its navigation controller from the row's itemView at click time, not from the
     * clicked view.
     */
    public ActionClickListener(Account.Group group, GroupAdapter.GroupViewHolder groupViewHolder, GroupAdapter groupAdapter) {
        this.type = 0;
        this.first = group;
        this.second = groupViewHolder;
        this.third = groupAdapter;
    }

    public ActionClickListener(String groupToken, CalendarItem calendarItem, UsageReporter usageReporter) {
        this.type = 1;
        this.first = groupToken;
        this.second = calendarItem;
        this.third = usageReporter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // Each constructor sets a distinct code from 0 to 7; code 7, and any code no constructor
        // sets, falls through to default.
        switch (this.type) {
            case 0: {
                Account.Group group = (Account.Group) this.first;
                GroupAdapter.GroupViewHolder viewHolder = (GroupAdapter.GroupViewHolder) this.second;
                GroupAdapter adapter = (GroupAdapter) this.third;
                // A null title gives OpenUriAction no label, unlike case 1, which passes the
                // register label.
                Uri uri = Uri.parse("https://community.example/" + group.token);
                Navigation.findNavController(viewHolder.itemView).navigate(new OpenUriAction(uri, null));
                ((UsageReporter) adapter.usageReporter).track(UsageEvent.NAVIGATION_VISIT_FEATURED_GROUP_ACTIVITY);
                return;
            }
            case 1: {
                String groupToken = (String) this.first;
                CalendarItem calendarItem = (CalendarItem) this.second;
                UsageReporter usageReporter = (UsageReporter) this.third;
                // The controller is looked up from the clicked view, so this listener must be
                // attached to a view inside a navigation host.
                NavController navController = Navigation.findNavController(clickedView);
                Uri uri = Uri.parse("https://community.example/" + groupToken + "/calendar/register/" + calendarItem.id);
                navController.navigate(new OpenUriAction(uri, clickedView.getContext().getString(R.string.label_register)));
                ((UsageReporter) usageReporter).track(UsageEvent.NAVIGATION_VISIT_EVENT_REGISTRATION);
                return;
            }
            case 2: {
                Account.Group group = (Account.Group) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                NavController navController = (NavController) this.third;
                String link = "https://community.example/" + group.token;
                ((UsageReporter) homeActivity.getUsageTracker()).trackWithProperties(UsageEvent.ONBOARDING_OPEN_DEFERRED_DEEP_LINK_GROUP, MapsKt.mapOf(new Pair<>("link", link)));
                navController.navigate(new OpenUriAction(Uri.parse(link), null));
                return;
            }
            case 3: {
                Account.Group group = (Account.Group) this.first;
                Person person = (Person) this.second;
                MemberDetailFragment memberDetailFragment = (MemberDetailFragment) this.third;
                AvailableActions availableActions = group.availableActions;
                // Intrinsics.areEqual accepts a null manageMembers, so only an explicit TRUE leads
                // to the detailed view; null actions or a null or FALSE flag fall through to the
                // profile path.
                if (availableActions != null ? Intrinsics.areEqual(availableActions.manageMembers, Boolean.TRUE) : false) {
                    String token = group.token;
                    // A manager whose group has no token also falls through to the profile path
                    // instead of stopping here.
                    if (token != null) {
                        memberDetailFragment.showMoreDetails(token, group.id, person.id);
                        return;
                    }
                }
                Account.User account = person.account;
                // If neither the group token nor the account token is available, the click does
                // nothing.
                if (account != null) {
                    String userToken = account.token;
                    if (userToken != null) {
                        memberDetailFragment.openUserProfile(userToken);
                    }
                }
                return;
            }
            case 4: {
                MemberDetailFragment memberDetailFragment = (MemberDetailFragment) this.second;
                PhoneNumber primaryPhone = (PhoneNumber) this.third;
                Account.Group group = (Account.Group) this.first;
                // Only the number string and the group id are passed on; the captured phone must
                // be non-null, or this line throws.
                memberDetailFragment.sendTextToMember(primaryPhone.number, group.id);
                return;
            }
            case 5: {
                MessageListOwner owner = (MessageListOwner) this.first;
                MessageListOwner.MessageReactionViewHolder viewHolder = (MessageListOwner.MessageReactionViewHolder) this.second;
                String reaction = (String) this.third;
                // The message id is read at click time from the holder's current view model, so a
                // reused holder reports the message it now shows.
                long messageId = viewHolder.getMessageViewModel().message.getId();
                // The cast assumes the owner's listener is a MessageListFragment; any other
                // listener type throws ClassCastException.
                MessageListFragment fragment = (MessageListFragment) owner.getListener();
                // The reaction is handled in a coroutine on the fragment's view lifecycle scope,
                // so the click handler returns without waiting for it.
                fragment.reactionClicked(messageId, reaction);
                return;
            }
            case 6: {
                MatchGroup match = (MatchGroup) this.first;
                TextView textView = (TextView) this.second;
                HashTagger hashTagger = (HashTagger) this.third;
                String text = match.getValue();
                String encodedText;
                try {
                    // Encoding lets the match travel as a query value; for example a match of
                    // #news becomes %23news, since URLEncoder escapes the hash sign.
                    encodedText = URLEncoder.encode(text, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // Writing throw before the call lets the compiler see that this branch ends,
                    // so encodedText counts as definitely assigned below; the helper itself throws
                    // before it could return.
                    throw sneakyThrow(e);
                }
                Uri uri = Uri.parse("https://community.example/?search=" + encodedText);
                // The raw, unencoded match text is used as the title.
                Navigation.findNavController(textView).navigate(new OpenUriAction(uri, text));
                ((UsageReporter) hashTagger.usageReporter).track(UsageEvent.NAVIGATION_VISIT_HASHTAG_SEARCH);
                return;
            }
            default: {
                View view = (View) this.first;
                AccountInfo accountInfo = (AccountInfo) this.second;
                UsageReporter usageReporter = (UsageReporter) this.third;
                // The shared reply helper receives the captured view rather than the clicked one.
                ReplySetupUtilitiesKt.openUserProfile(view, accountInfo, usageReporter);
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // exception object propagates unchanged.
        throw (T) thrown;
    }
}
