/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class. Each
 * constructor stores a target object and a fixed type code. onClick switches on that code, casts
 * target back to the type that constructor took, and runs one short action: closing a screen,
 * navigating, launching a picker, video or dialog, tracking a usage event, or animating a view.
 * Both fields are final and set only in constructors, so an instance performs the same action on
 * every click. Any throwable from a branch, checked ones included, leaves onClick unchanged
 * through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansavio.mobile.R;
import com.lansavio.mobile.featuredgroup.FeaturedGroupFragment;
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment;
import com.lansavio.mobile.home.HomeActivity;
import com.lansavio.mobile.infrastructure.banappeal.BanAppealDialogFragment;
import com.lansavio.mobile.infrastructure.media.video.FullscreenVideoActivity;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.view.SegmentedLayout;
import com.lansavio.mobile.infrastructure.viewmodel.ViewModelUtilitiesKt;
import com.lansavio.mobile.login.LoginActivity;
import com.lansavio.mobile.messages.conversation.ConversationFragment;
import com.lansavio.mobile.messages.conversation.recipients.ConversationRecipientsFragment;
import com.lansavio.mobile.messages.conversation.threads.ThreadFragment;
import com.lansavio.mobile.posts.composer.EditPostContainerFragment;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.search.ActivityFeedSearchFragment;
import com.lansavio.mobile.search.SearchFragment;
import com.lansavio.mobile.sermons.sermonlist.SermonListFragment;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Constructors assign the codes 0 through 16, and 16 has
     * no case label of its own, so it falls to the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must be the one its constructor
     * accepted, otherwise the cast in onClick throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The try block serves case 15: URLEncoder.encode with a charset name declares
        // UnsupportedEncodingException, a checked exception onClick cannot declare, so the catch
        // hands it to rethrow instead of wrapping it.
        try {
            switch (this.type) {
                case 0: {
                    TextView replyLabel = (TextView) this.target;
                    // The clicked control becomes INVISIBLE (value 4), which keeps its layout
                    // space, while the label drops its line limit so its full text shows.
                    view.setVisibility(4);
                    replyLabel.setMaxLines(Integer.MAX_VALUE);
                    return;
                }
                case 1: {
                    FeaturedGroupFragment featuredGroupFragment = (FeaturedGroupFragment) this.target;
                    featuredGroupFragment.createCustomizeTask();
                    return;
                }
                case 2: {
                    ShakeFeedbackFragment shakeFeedbackFragment = (ShakeFeedbackFragment) this.target;
                    shakeFeedbackFragment.getAppPreferences().setShakeEnabled(false);
                    Activity activity = shakeFeedbackFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                case 3: {
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    Set set = HomeActivity.topLevelDestinationIds;
                    // Pushes Unit to signal the toolbar click, then resets the value to null, so
                    // the value held after the click is null again and the next click sets Unit
                    // anew.
                    homeActivity.getToolbarListener().setValue(Unit.INSTANCE);
                    homeActivity.getToolbarListener().setValue(null);
                    return;
                }
                case 4: {
                    BanAppealDialogFragment banAppealDialogFragment = (BanAppealDialogFragment) this.target;
                    banAppealDialogFragment.dismiss();
                    return;
                }
                case 5: {
                    MentionSuggestionPopup mentionSuggestionPopup = (MentionSuggestionPopup) this.target;
                    mentionSuggestionPopup.getEventListener().stopPaging();
                    return;
                }
                case 6: {
                    SegmentedLayout segmentedLayout = (SegmentedLayout) this.target;
                    // A disabled layout ignores the click. When enabled, the background view
                    // slides back to translationX 0 over 300 ms with an ease-in-out curve, and
                    // DispatchRunnable2 runs only after that animation ends.
                    if (segmentedLayout.isEnabled()) {
                        ((ViewGroup) segmentedLayout.findViewById(R.id.segment_background_view)).animate().translationX(0.0f)
                                .setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator())
                                .withEndAction(new DispatchRunnable2(segmentedLayout));
                    }
                    return;
                }
                case 7: {
                    LoginActivity loginActivity = (LoginActivity) this.target;
                    loginActivity.setMode(LoginActivity.LoginScreenMode.CREATE_ACCOUNT);
                    return;
                }
                case 8: {
                    ConversationFragment conversationFragment = (ConversationFragment) this.target;
                    // Sending in an existing conversation is the fragment's own send listener.
                    new ExistingConversationClickListener(conversationFragment).onClick(view);
                    return;
                }
                case 9: {
                    ConversationRecipientsFragment conversationRecipientsFragment = (ConversationRecipientsFragment) this.target;
                    // Navigation comes before tracking, so the usage event is recorded only if
                    // navigate returns without throwing.
                    NavHostFragment.findNavController(conversationRecipientsFragment).navigate(R.id.action_dest_conversation_recipients_to_dest_conversation_recipients_add);
                    conversationRecipientsFragment.getUsageReporter().track(UsageEvent.NAVIGATION_OPEN_ADD_PEOPLE_TO_CONVERSATION_SCREEN);
                    return;
                }
                case 10: {
                    ThreadFragment threadFragment = (ThreadFragment) this.target;
                    // Sending in a thread is the fragment's own send listener.
                    new MessageSendClickListener(threadFragment).onClick(view);
                    return;
                }
                case 11: {
                    String videoUrl = (String) this.target;
                    Context context = view.getContext();
                    // The URL string captured at construction is parsed only at click time and
                    // handed, with the clicked view's context, to the fullscreen player.
                    Uri parse = Uri.parse(videoUrl);
                    FullscreenVideoActivity.start(context, parse);
                    return;
                }
                case 12: {
                    ImagePickerLauncher mediaChooser = (ImagePickerLauncher) this.target;
                    mediaChooser.launchChooser();
                    return;
                }
                case 13: {
                    ArticlePostEditorFragment articlePostEditorFragment = (ArticlePostEditorFragment) this.target;
                    articlePostEditorFragment.getViewModel2().getImageState().setValue(null);
                    return;
                }
                case 14: {
                    PrayerEditorFragment prayerEditorFragment = (PrayerEditorFragment) this.target;
                    String[] stringArray = view.getContext().getResources().getStringArray(R.array.prayer_recipient_choices);
                    // The current recipient's enum ordinal is used as the preselected index, so
                    // the order of R.array.prayer_recipient_choices has to follow the enum
                    // constant order; for example, ordinal 1 checks the second string.
                    int i = prayerEditorFragment.getComposerState().recipient.ordinal();
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(view.getContext(), R.style.MaterialAlertDialogStyle);
                    PrayerRecipientChoiceListener choiceListener = new PrayerRecipientChoiceListener(prayerEditorFragment);
                    // single-choice list of recipients with the current one preselected
                    builder.setSingleChoiceItems(stringArray, i, choiceListener);
                    // The choice itself goes to PrayerRecipientChoiceListener, while closing the
                    // dialog by any route goes to PrayerRecipientCancelListener.
                    builder.setOnDismissListener(new PrayerRecipientCancelListener(prayerEditorFragment));
                    builder.show();
                    return;
                }
                case 15: {
                    SearchFragment searchFragment = (ActivityFeedSearchFragment) this.target;
                    String query = searchFragment.getSearchViewModel().getQuery();
                    // getExtraOptions is cast to AnalyticsTracker; any other value there throws
                    // ClassCastException, which the catch passes on through rethrow.
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) searchFragment.getExtraOptions();
                    UsageEvent usageEvent = UsageEvent.DISCOVERY_SEARCH_FOR_POSTS;
                    Map properties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("query", query));
                    analyticsTracker.trackWithProperties(usageEvent, properties);
                    // The query is form-encoded in UTF-8 before it becomes the search parameter.
                    // For example, "grace & hope" becomes grace+%26+hope, so spaces and ampersands
                    // cannot split the link.
                    Uri parse = Uri.parse("https://community.example/?search=" + URLEncoder.encode(query, "utf-8"));
                    // Tracking happens before encoding and navigation, so the event carrying the
                    // raw query is recorded even if a later step throws.
                    NavHostFragment.findNavController(searchFragment).navigate(new OpenUriAction(parse, null));
                    return;
                }
                default: {
                    // Reached only with type 16, set by the SermonListFragment constructor, since
                    // every other constructor sets a code that has its own case.
                    NavController navController = NavHostFragment.findNavController((SermonListFragment) this.target);
                    Uri parse = Uri.parse("https://sermons.community.example/features");
                    navController.navigate(new OpenUriAction(parse, null));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each constructor pairs one target type with one fixed code. They are not listed in code
     * order, so check the switch before adding a new type and code.
     */
    public ClickHandler2(ImagePickerLauncher mediaChooser) {
        this.type = 12;
        this.target = mediaChooser;
    }

    public ClickHandler2(TextView replyLabel) {
        this.type = 0;
        this.target = replyLabel;
    }

    public ClickHandler2(FeaturedGroupFragment featuredGroupFragment) {
        this.type = 1;
        this.target = featuredGroupFragment;
    }

    public ClickHandler2(ShakeFeedbackFragment shakeFeedbackFragment) {
        this.type = 2;
        this.target = shakeFeedbackFragment;
    }

    public ClickHandler2(HomeActivity homeActivity) {
        this.type = 3;
        this.target = homeActivity;
    }

    public ClickHandler2(BanAppealDialogFragment banAppealDialogFragment) {
        this.type = 4;
        this.target = banAppealDialogFragment;
    }

    public ClickHandler2(MentionSuggestionPopup mentionSuggestionPopup) {
        this.type = 5;
        this.target = mentionSuggestionPopup;
    }

    public ClickHandler2(SegmentedLayout segmentedLayout) {
        this.type = 6;
        this.target = segmentedLayout;
    }

    public ClickHandler2(LoginActivity loginActivity) {
        this.type = 7;
        this.target = loginActivity;
    }

    public ClickHandler2(ConversationFragment conversationFragment) {
        this.type = 8;
        this.target = conversationFragment;
    }

    public ClickHandler2(ConversationRecipientsFragment conversationRecipientsFragment) {
        this.type = 9;
        this.target = conversationRecipientsFragment;
    }

    public ClickHandler2(ThreadFragment threadFragment) {
        this.type = 10;
        this.target = threadFragment;
    }

    public ClickHandler2(ArticlePostEditorFragment articlePostEditorFragment) {
        this.type = 13;
        this.target = articlePostEditorFragment;
    }

    public ClickHandler2(ActivityFeedSearchFragment activityFeedSearchFragment) {
        this.type = 15;
        this.target = activityFeedSearchFragment;
    }

    public ClickHandler2(SermonListFragment sermonListFragment) {
        this.type = 16;
        this.target = sermonListFragment;
    }

    /**
     * A String target makes this instance open that URL in the fullscreen video player when
     * clicked.
     */
    public ClickHandler2(String videoUrl) {
        this.type = 11;
        this.target = videoUrl;
    }

    public ClickHandler2(PrayerEditorFragment prayerEditorFragment) {
        this.type = 14;
        this.target = prayerEditorFragment;
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable escapes as
        // it is. The RuntimeException return type exists only so callers can write throw
        // rethrow(...) and the compiler sees the path end; no value is ever returned.
        throw (T) thrown;
    }
}
