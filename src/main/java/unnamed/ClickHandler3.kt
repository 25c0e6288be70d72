package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import com.lansavio.mobile.R
import com.lansavio.mobile.activityfeed.FeedItemMenuAction
import com.lansavio.mobile.activityfeed.FeedItemViewHolder
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment
import com.lansavio.mobile.feedback.shake.ShakeFeedbackSubmitBlock
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.post.PostAction
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch

/**
 * One listener for five click kinds. The constructor used sets kind, and onClick casts first,
 * second and third back to that constructor's parameter types.
 */
class ClickHandler3 : View.OnClickListener {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(mention: Mention.Account, view: View, usageReporter: UsageReporter) {
        kind = 4
        first = mention
        second = view
        third = usageReporter
    }

    constructor(group: Account.Group, owner: MemberDetailFragment, person: Person) {
        kind = 2
        first = group
        second = owner
        third = person
    }

    constructor(owner: MemberDetailFragment, email: String, group: Account.Group) {
        kind = 3
        first = owner
        second = email
        third = group
    }

    constructor(feedback: ShakeFeedbackFragment, logSwitch: SwitchMaterial, screenshotSwitch: SwitchMaterial) {
        kind = 1
        first = feedback
        second = logSwitch
        third = screenshotSwitch
    }

    constructor(kebabButton: AppCompatImageButton, viewHolder: FeedItemViewHolder, feedItem: FeedItem) {
        kind = 0
        first = kebabButton
        second = viewHolder
        third = feedItem
    }

    override fun onClick(target: View) {
        when (kind) {
            0 -> {
                val kebabButton = first as AppCompatImageButton
                val viewHolder = second as FeedItemViewHolder
                val feedItem = third as FeedItem
                (kebabButton as View).setEnabled(false)
                val feedMenu = FeedMenu(target.getRootView() as ViewGroup, viewHolder.activityFeedFragment, FeedItemMenuAction(kebabButton))
                val authenticatedUser = viewHolder.authenticatedUser
                // Items whose source is the signed-in user hide the more, less and mute buttons
                // below.
                val isCurrentAccount = authenticatedUser.userId == feedItem.source.id
                var btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_edit)
                // Edit shows only for a Post that isn't an event announcement and offers EDIT.
                // Here 8 is GONE and 0 is VISIBLE.
                btnözüm.setVisibility(if ((feedItem is Post.EventAnnouncement) || (feedItem is Post).not() || feedItem.actions.contains(PostAction.EDIT).not()) 8 else 0)
                (btnözüm as View).setOnClickListener(SwitchClickListener(feedItem, kebabButton, feedMenu))
                // Delete follows the DELETE action. The last ItemActionListener argument picks the
                // action: 0 delete, 1 more, 2 less, 3 mute, 4 flag.
                btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_delete)
                (btnözüm as View).setVisibility(if (feedItem.actions.contains(PostAction.DELETE)) 0 else 8)
                (btnözüm as View).setOnClickListener(ItemActionListener(feedMenu, feedItem, 0))
                // The label depends on the source type. Any other AccountInfo throws rather than
                // reaching getString with 0.
                var stringRes = 0
                when (feedItem.source) {
                    is AccountInfo.Group -> stringRes = R.string.label_more_from_group
                    is AccountInfo.User -> stringRes = R.string.label_more_from_user
                    else -> throw NoWhenBranchMatchedException()
                }
                btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_more_from_account)
                btnözüm.setText(feedMenu.popup.contentView.resources.getString(stringRes))
                (btnözüm as View).setVisibility(if (isCurrentAccount) 8 else 0)
                (btnözüm as View).setOnClickListener(ItemActionListener(feedMenu, feedItem, 1))
                when (feedItem.source) {
                    is AccountInfo.Group -> stringRes = R.string.label_less_from_group
                    is AccountInfo.User -> stringRes = R.string.label_less_from_user
                    else -> throw NoWhenBranchMatchedException()
                }
                btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_less_from_account)
                btnözüm.setText(feedMenu.popup.contentView.resources.getString(stringRes))
                (btnözüm as View).setVisibility(if (isCurrentAccount) 8 else 0)
                (btnözüm as View).setOnClickListener(ItemActionListener(feedMenu, feedItem, 2))
                when (feedItem.source) {
                    is AccountInfo.Group -> stringRes = R.string.label_mute_group
                    is AccountInfo.User -> stringRes = R.string.label_mute_user
                    else -> throw NoWhenBranchMatchedException()
                }
                btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_mute_account)
                btnözüm.setText(feedMenu.popup.contentView.resources.getString(stringRes))
                (btnözüm as View).setVisibility(if (isCurrentAccount) 8 else 0)
                (btnözüm as View).setOnClickListener(ItemActionListener(feedMenu, feedItem, 3))
                // Flag is the inverse of delete: it is shown only when DELETE isn't offered.
                btnözüm = ViewCompat.requireViewById<Button>(feedMenu.popup.contentView, R.id.button_flag_feed_item)
                (btnözüm as View).setVisibility(if (feedItem.actions.contains(PostAction.DELETE)) 8 else 0)
                (btnözüm as View).setOnClickListener(ItemActionListener(feedMenu, feedItem, 4))
                // 8388693 = Gravity.BOTTOM | Gravity.END
                feedMenu.popup.showAnchoredWithDefaults(kebabButton, -feedMenu.offset, gravity = 8388693)
            }
            // The submit is launched only when a screenshot URI is present, but the submit event
            // is tracked either way.
            1 -> {
                val feedback = first as ShakeFeedbackFragment
                val logSwitch = second as SwitchMaterial
                val screenshotSwitch = third as SwitchMaterial
                val uri = feedback.viewModel.screenshotUri.value?.let { Uri.parse(it) }
                if (uri != null) {
                    // Launched on the view lifecycle scope, so the work is bound to the fragment's
                    // view.
                    MentionHelpers.getLifecycleCoroutineScope(feedback.viewLifecycleOwner).launch(block = ShakeFeedbackSubmitBlock(feedback, uri, logSwitch, screenshotSwitch, null))
                }
                (feedback.usageReporter as AnalyticsTracker).track(UsageEvent.FEEDBACK_SUBMIT_FEEDBACK)
            }
            2 -> {
                val group = first as Account.Group
                val owner = second as MemberDetailFragment
                val person = third as Person
                val groupToken = group.token
                // With no group token, the click does nothing.
                if (groupToken != null) {
                    owner.showMoreDetails(groupToken, group.id, person.id)
                }
            }
            3 -> {
                val owner = first as MemberDetailFragment
                val email = second as String
                val group = third as Account.Group
                owner.emailMember(email, group.id)
            }
            4 -> {
                val mention = first as Mention.Account
                val view = second as View
                val usageReporter = third as UsageReporter
                // The profile URI is the fixed prefix plus the account id.
                val uri = Uri.parse("https://profiles.example/" + mention.accountId)
                val action = OpenUriAction(uri, mention.accountAlias)
                // The nav controller is found from the passed view. The visit is tracked with
                // arrivedBy post-reply.
                NavControllerExtensions.navigateWithDirections(Navigation.findNavController(view), action, null)
                (usageReporter as AnalyticsTracker).trackWithProperties(UsageEvent.NAVIGATION_VISIT_USER_PROFILE, mapOf("arrivedBy" to "post-reply"))
            }
        }
    }
}
