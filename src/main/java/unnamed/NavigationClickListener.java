/*
 * Click handler serving two screens, chosen by which constructor ran. A LinkClickHandler target
 * (mode 0) opens the profile address for userId through navigation and records a profile-visit
 * usage event. An AddRecipientToTopicFragment target (mode 1) adds userId to the chosen
 * recipients. The target is stored as Object and cast in onClick according to mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.infrastructure.viewmodel.ViewModelUtilitiesKt;
import com.lansavio.mobile.messages.conversation.recipients.AddRecipientToTopicFragment;

import java.util.Map;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Its runtime type must match mode; a mismatch fails with a ClassCastException in onClick.
     */
    public final Object target;
    public final long userId;

    public NavigationClickListener(AddRecipientToTopicFragment target, long user) {
        this.mode = 1;
        this.target = target;
        this.userId = user;
    }

    public NavigationClickListener(LinkClickHandler target, long user) {
        this.mode = 0;
        this.target = target;
        this.userId = user;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch(this.mode) {
            case 0: {
                LinkClickHandler of = (LinkClickHandler)this.target;
                long id = this.userId;
                // A null handler makes the click do nothing.
                if(of != null) {
                    // The handler must actually be an ArticlePostFragment at runtime.
                    ArticlePostFragment host = (ArticlePostFragment)of;
                    // The decimal id is appended to the base address; for example, id 42 makes the
                    // URI end in /42.
                    Uri uri = Uri.parse(("https://profiles.example/" + id));
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    NavigationExtensions.navigateSafely(NavHostFragment.findNavController(host), new OpenUriAction(uri, null), null);
                    UsageReporter usageReporter = host.usageReporter;
                    UsageEvent event = UsageEvent.NAVIGATION_VISIT_USER_PROFILE;
                    // The visit is tagged with arrivedBy = post.
                    Map properties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("arrivedBy", "post"));
                    ((AnalyticsTracker)usageReporter).trackWithProperties(event, properties);
                }
                return;
            }
            default: {
                AddRecipientToTopicFragment fragment = (AddRecipientToTopicFragment)this.target;
                long id = this.userId;
                AccountListOptions accountListOptions = AddRecipientToTopicFragment.Companion.getDefaultSearchOptions();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The id is added only when the fragment reports that recipients have already been
                // chosen.
                if(fragment.hasChosenRecipients()) {
                    fragment.addChosenRecipients(id);
                }
                return;
            }
        }
    }
}
