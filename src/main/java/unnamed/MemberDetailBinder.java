/*
 * Binds data into a member detail screen in one of two ways, chosen by kind. For kind 0 the value
 * is a member detail result holding a person and their group. The method reveals the detail
 * container and appends birthday and wedding rows, then phone, email and location items. It fills
 * the avatar, the name and the gender and age line, and enables header buttons from the group's
 * permissions and the person's account. For any other kind the value is conversation arguments: a
 * non-null one opens the conversation screen through a deep link and reports a navigation usage
 * event.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.lansavio.mobile.R;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.memberdirectory.Coordinates;
import com.lansavio.repository.models.memberdirectory.Location;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.models.memberdirectory.PhoneNumber;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the root view and the owning fragment so the callback can fill the screen or navigate when
 * a result arrives later; each branch checks that both are non-null before using them.
 */
public final class MemberDetailBinder implements ResultCallback2 {
    // Selects which of the two callbacks this instance runs.
    public final int kind;
    public final View view;
    public final MemberDetailFragment fragment;

    /**
     * Pass kind 0 for an instance that receives a MemberDetailResult; with any other value
     * onResult treats its argument as ConversationFragmentArgs, so the kind must match what the
     * caller delivers or the cast fails.
     */
    public MemberDetailBinder(View view, MemberDetailFragment memberDetailFragment, int i) {
        this.kind = i;
        this.view = view;
        this.fragment = memberDetailFragment;
    }

    @Override
    public final void onResult(Object value) {
        long groupId;
        PhoneNumber phoneNumber;
        switch (this.kind) {
            case 0: {
                View view = this.view;
                MemberDetailFragment memberDetailFragment = this.fragment;
                MemberDetailResult memberDetailResult = (MemberDetailResult) value;
                // Both checks throw if the captured view or fragment is null, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(memberDetailFragment, "this$0");
                // The detail container is revealed only here, once a result has arrived.
                View container = view.findViewById(R.id.container_member_detail);
                Intrinsics.checkNotNullExpressionValue(container, "view.findViewById<Scroll….container_member_detail)");
                container.setVisibility(0);
                Person person = memberDetailResult.person;
                Account.Group group = memberDetailResult.group;
                String birthday = person.birthday;
                // A null birthday adds no row, but an empty string still adds one, since only null
                // is tested; the wedding date works the same way.
                if (birthday != null) {
                    memberDetailFragment.addInformationRow(view, birthday, R.string.label_birthday);
                }
                String weddingDate = person.weddingDate;
                if (weddingDate != null) {
                    memberDetailFragment.addInformationRow(view, weddingDate, R.string.label_wedding_date);
                }
                // Phone entries with an empty number are skipped, and the label falls back to the
                // generic phone string when the number has no line. Tapping an item calls the
                // number with the group id, and a long press goes to PhoneNumberLongClickListener
                // along with the shown text view.
                List<PhoneNumber> phoneNumbers = person.phone;
                // Starts true and is cleared further down only when every contact section and both
                // dates are absent.
                boolean showDivider = true;
                if (!(phoneNumbers == null || phoneNumbers.isEmpty())) {
                    groupId = group.id;
                    // Phones, emails and locations are all appended to this same member_detail
                    // layout, so they appear in that order.
                    LinearLayout phoneLayout = (LinearLayout) view.findViewById(R.id.member_detail);
                    LayoutInflater phoneInflater = LayoutInflater.from(phoneLayout.getContext());
                    for (PhoneNumber number : phoneNumbers) {
                        if (number.number.length() > 0) {
                            // Inflated with attachToRoot false so the listeners can be set on the
                            // detached item before it is added explicitly below.
                            View item = phoneInflater.inflate(R.layout.list_item_member_detail, phoneLayout, false);
                            TextView informationView = (TextView) item.findViewById(R.id.label_information);
                            TextView kindView = (TextView) item.findViewById(R.id.label_information_kind);
                            String line = number.line;
                            if (line == null) {
                                line = memberDetailFragment.getString(R.string.label_phone);
                            }
                            kindView.setText(line);
                            informationView.setText(number.number);
                            item.setOnClickListener(clicked -> memberDetailFragment.callMember(number.number, group.id));
                            item.setOnLongClickListener(new PhoneNumberLongClickListener(memberDetailFragment, number, informationView, groupId));
                            phoneLayout.addView(item);
                        }
                    }
                }
                // Emails follow the same pattern: empty addresses are skipped, and the click goes
                // on the item's contact_information container rather than on the item itself.
                List<String> emails = person.email;
                if (!(emails == null || emails.isEmpty())) {
                    groupId = group.id;
                    LinearLayout emailLayout = (LinearLayout) view.findViewById(R.id.member_detail);
                    LayoutInflater emailInflater = LayoutInflater.from(emailLayout.getContext());
                    for (String email : emails) {
                        if (email.length() > 0) {
                            View item = emailInflater.inflate(R.layout.list_item_member_detail, emailLayout, false);
                            ConstraintLayout emailContainer = (ConstraintLayout) item.findViewById(R.id.contact_information);
                            ((TextView) item.findViewById(R.id.label_information)).setText(email);
                            emailContainer.setOnClickListener(new ClickHandler3(memberDetailFragment, email, group));
                            emailLayout.addView(item);
                        }
                    }
                }
                List<Location> locations = person.locations;
                if (!(locations == null || locations.isEmpty())) {
                    groupId = group.id;
                    LinearLayout locationLayout = (LinearLayout) view.findViewById(R.id.member_detail);
                    LayoutInflater locationInflater = LayoutInflater.from(locationLayout.getContext());
                    // A location is shown only when its address is non-null and non-empty; tapping
                    // it asks the fragment for directions to that address with the group id.
                    for (Location location : locations) {
                        String address = location.address;
                        if (address == null) {
                            continue;
                        } else {
                            if (address.length() > 0) {
                                View item = locationInflater.inflate(R.layout.list_item_member_location, locationLayout, false);
                                ConstraintLayout locationContainer = (ConstraintLayout) item.findViewById(R.id.contact_information_location);
                                ((TextView) item.findViewById(R.id.label_address)).setText(address);
                                locationContainer.setOnClickListener(clicked -> memberDetailFragment.getDirectionsToMember(address, group.id));
                                // The map is made visible and started only for locations with
                                // coordinates; without them the item shows just the address.
                                Coordinates coordinates = location.coordinates;
                                if (coordinates != null) {
                                    double latitude = coordinates.latitude;
                                    double longitude = coordinates.longitude;
                                    MapView mapView = (MapView) item.findViewById(R.id.map);
                                    Intrinsics.checkNotNullExpressionValue(mapView, "map");
                                    mapView.setVisibility(0);
                                    mapView.setClipToOutline(true);
                                    // The thread policy is relaxed to permitAll only around
                                    // MapView.onCreate and restored in finally, so StrictMode does
                                    // not flag that call and the previous policy returns even if
                                    // onCreate throws.
                                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
                                    try {
                                        mapView.onCreate(null);
                                    } finally {
                                        StrictMode.setThreadPolicy(threadPolicy);
                                    }
                                    // A MapView needs its lifecycle calls forwarded, so onResume
                                    // follows onCreate at once; getMapAsync then hands the ready
                                    // map to a callback holding the coordinates, address and group
                                    // id.
                                    mapView.onResume();
                                    LocationMapCallback locationMapCallback = new LocationMapCallback(latitude, longitude, memberDetailFragment, address, groupId);
                                    mapView.getMapAsync(locationMapCallback);
                                }
                                locationLayout.addView(item);
                            } else {
                                continue;
                            }
                        }
                    }
                }
                ImageView avatarView = (ImageView) view.findViewById(R.id.person_avatar);
                if (avatarView != null) {
                    // The avatar source falls back from the person's photo to their account
                    // avatar, and to null when the person has no account.
                    String avatarUrl = person.photoUrl;
                    if (avatarUrl == null) {
                        Account.User user = person.account;
                        avatarUrl = user == null ? null : user.avatarUrl;
                    }
                    MediaUtilitiesKt.loadAvatar(avatarView, avatarUrl);
                }
                TextView nameView = (TextView) view.findViewById(R.id.name);
                if (nameView != null) {
                    nameView.setText(person.name.display);
                }
                TextView infoView = (TextView) view.findViewById(R.id.information);
                Intrinsics.checkNotNullExpressionValue(infoView, "");
                // The line is hidden only when gender and age are both null.
                infoView.setVisibility(person.gender == null && person.age == null ? 8 : 0);
                String gender = person.gender;
                // With gender "F" and age "30" the text comes from format_gender_age with both
                // values. With only one of them present, that value is shown alone, and with
                // neither the text becomes empty.
                String information = gender != null && person.age != null ? view.getContext().getResources().getString(R.string.format_gender_age, person.gender, person.age) : gender != null ? gender : person.age;
                if (information == null) {
                    information = "";
                }
                infoView.setText(information);
                // Lists count as present when they are non-null and non-empty, even if every entry
                // was skipped above, so a person whose only phone has an empty number still gets
                // the divider.
                if ((phoneNumbers == null || phoneNumbers.isEmpty()) && ((emails == null || emails.isEmpty()) && (locations == null || locations.isEmpty()) && birthday == null && weddingDate == null)) {
                    showDivider = false;
                }
                View divider = view.findViewById(R.id.divider);
                Intrinsics.checkNotNullExpressionValue(divider, "view.findViewById<View>(R.id.divider)");
                divider.setVisibility(showDivider ? 0 : 8);
                AvailableActions availableActions = group.availableActions;
                // Managing requires manageMembers to be exactly Boolean.TRUE, so null actions or a
                // null flag count as false, and the group must also have a token. The profile
                // button, its label and the record link all share this test.
                boolean canManage = (availableActions == null ? false : Intrinsics.areEqual(availableActions.manageMembers, Boolean.TRUE)) && group.token != null;
                Button profileButton = (Button) view.findViewById(R.id.button_profile);
                Intrinsics.checkNotNullExpressionValue(profileButton, "profileButton");
                profileButton.setVisibility(canManage ? 0 : 8);
                TextView profileLabel = (TextView) view.findViewById(R.id.label_profile);
                Intrinsics.checkNotNullExpressionValue(profileLabel, "profileLabel");
                profileLabel.setVisibility(canManage ? 0 : 8);
                TextView viewRecordButton = (TextView) view.findViewById(R.id.view_person_record);
                Intrinsics.checkNotNullExpressionValue(viewRecordButton, "viewRecordButton");
                viewRecordButton.setVisibility(canManage ? 0 : 8);
                viewRecordButton.setOnClickListener(new ClickHandler3(group, memberDetailFragment, person));
                ExtendedFloatingActionButton addInteractionButton = (ExtendedFloatingActionButton) view.findViewById(R.id.add_interaction);
                Intrinsics.checkNotNullExpressionValue(addInteractionButton, "");
                AvailableActions interactionActions = group.availableActions;
                // This button tests only manageMembers and ignores the token. A group with
                // manageMembers true and no token therefore shows add interaction while the
                // profile controls stay hidden.
                addInteractionButton.setVisibility(!(interactionActions == null ? false : Intrinsics.areEqual(interactionActions.manageMembers, Boolean.TRUE)) ? 8 : 0);
                addInteractionButton.setOnClickListener(new SwitchClickListener(person, group, memberDetailFragment));
                ((ConstraintLayout) view.findViewById(R.id.header)).setOnClickListener(new ActionClickListener(group, person, memberDetailFragment));
                Account.User user = person.account;
                if (user != null) {
                    // The profile button is tinted and given a click listener only when managing
                    // is allowed and the account has a token.
                    if (canManage && user.token != null) {
                        Drawable background = profileButton.getBackground();
                        Context context = view.getContext();
                        background.setTint(ContextCompat.getColor(context, R.color.lansavioGreen));
                        profileButton.setClickable(true);
                        profileButton.setOnClickListener(new ClickActionListener(memberDetailFragment, user.token));
                    }
                    // The message button is enabled only for someone else's account, judged by
                    // comparing the account id with the current user's id.
                    if (user.id != memberDetailFragment.getCurrentUser().userId) {
                        Button messageButton = (Button) view.findViewById(R.id.button_message);
                        Drawable background = messageButton.getBackground();
                        Context context = view.getContext();
                        background.setTint(ContextCompat.getColor(context, R.color.lansavioGreen));
                        messageButton.setClickable(true);
                        messageButton.setOnClickListener(new ClickActionListener(memberDetailFragment, user));
                    }
                }
                List<String> emailList = person.email;
                if (emailList != null) {
                    // The email button uses the first entry of the list, and only when that entry
                    // is non-null.
                    String firstEmail = (String) ListUtils.first(emailList);
                    if (firstEmail != null) {
                        Button emailButton = (Button) view.findViewById(R.id.button_email);
                        Drawable background = emailButton.getBackground();
                        Context context = view.getContext();
                        background.setTint(ContextCompat.getColor(context, R.color.lansavioBlue));
                        emailButton.setClickable(true);
                        emailButton.setOnClickListener(new ClickHandler3(memberDetailFragment, firstEmail, group));
                    }
                }
                List<PhoneNumber> callNumbers = person.phone;
                if (callNumbers != null) {
                    // Finds the first number whose canCall is set; the loop leaves phoneNumber
                    // null when none qualifies, and the call button is then left untouched.
                    Iterator<PhoneNumber> it = callNumbers.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            phoneNumber = it.next();
                            if (phoneNumber.canCall) {
                                break;
                            }
                        } else {
                            phoneNumber = null;
                            break;
                        }
                    }
                    PhoneNumber callNumber = phoneNumber;
                    if (callNumber != null) {
                        Button callButton = (Button) view.findViewById(R.id.button_call);
                        Drawable background = callButton.getBackground();
                        Context context = view.getContext();
                        background.setTint(ContextCompat.getColor(context, R.color.lansavioBlue));
                        callButton.setClickable(true);
                        callButton.setOnClickListener(new SwitchClickListener(memberDetailFragment, callNumber, group));
                    }
                }
                List<PhoneNumber> textNumbers = person.phone;
                if (textNumbers != null) {
                    // Same search for the first number with canText; because this is the last
                    // step, returning early when none qualifies skips nothing.
                    Iterator<PhoneNumber> textIterator = textNumbers.iterator();
                    while (true) {
                        if (textIterator.hasNext()) {
                            phoneNumber = textIterator.next();
                            if (phoneNumber.canText) {
                                break;
                            }
                        } else {
                            phoneNumber = null;
                            break;
                        }
                    }
                    PhoneNumber textNumber = phoneNumber;
                    if (textNumber == null) {
                        return;
                    }
                    Button textButton = (Button) view.findViewById(R.id.button_text);
                    Drawable background = textButton.getBackground();
                    Context context = view.getContext();
                    background.setTint(ContextCompat.getColor(context, R.color.lansavioBlue));
                    textButton.setClickable(true);
                    textButton.setOnClickListener(new ActionClickListener(memberDetailFragment, textNumber, group));
                    return;
                }
                return;
            }
            // Any kind other than 0 handles conversation arguments, and a null value does nothing.
            default: {
                View view = this.view;
                MemberDetailFragment memberDetailFragment = this.fragment;
                ConversationFragmentArgs conversationFragmentArgs = (ConversationFragmentArgs) value;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(memberDetailFragment, "this$0");
                if (conversationFragmentArgs != null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    // The deep link targets the conversation destination in the main graph, with
                    // the arguments as a bundle and HomeActivity as host; startActivities launches
                    // the resulting task stack rather than navigating within the current fragment.
                    NavDeepLinkBuilder navigationBuilder = new NavDeepLinkBuilder(context);
                    navigationBuilder.setGraph(R.navigation.graph_main);
                    navigationBuilder.setDestination(R.id.dest_conversation);
                    Bundle arguments = conversationFragmentArgs.toBundle();
                    navigationBuilder.setArguments(arguments);
                    navigationBuilder.setComponentName(HomeActivity.class);
                    navigationBuilder.createTaskStackBuilder().startActivities();
                    // The reporter is cast to AnalyticsTracker to send the event with arrivedBy
                    // set to member-directory, so it must be of that type.
                    UsageReporter usageReporter = memberDetailFragment.getUsageReporter();
                    UsageEvent usageEvent = UsageEvent.NAVIGATION_OPEN_CONVERSATION;
                    Map mapOf = kotlin.collections.MapsKt.mapOf(new Pair("arrivedBy", "member-directory"));
                    ((AnalyticsTracker) usageReporter).trackWithProperties(usageEvent, mapOf);
                    return;
                }
                return;
            }
        }
    }
}
