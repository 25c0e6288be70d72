/*
 * Opens the profile page of a user who reacted, through the fragment's navigation controller, and
 * records the visit as a usage event marked as coming from a reaction.
 */
package com.lansavio.mobile.messages.conversation.reactions

import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.accounts.Account
import unnamed.navigateToUrl

class ReactionUserProfileHandler(private val fragment: MessageReactionsFragment) : (Account.User) -> Unit {
    
    override fun invoke(user: Account.User) {
        ("https://profiles.example/" + user.id).toUri().let { uri ->
            navigateToUrl(uri, user.alias, fragment.findNavController())

            // The event is sent only after navigateToUrl returns, so a throw from it skips
            // tracking.
            fragment.usageReporter.trackWithProperties(
                UsageEvent.NAVIGATION_VISIT_USER_PROFILE,
                mapOf("arrivedBy" to "reaction")
            )
        }
    }
}
