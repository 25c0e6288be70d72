/*
 * Holds an announcement draft and sends it to the feed repository, reporting progress and outcome
 * through resultLiveData. createAnnouncementPost sets Loading, awaits the repository call, then
 * posts Created, or logs the error and posts CreateFailed. The draft fields must be set before it
 * runs.
 */
package com.lansavio.mobile.posts.composer.announcement

import androidx.lifecycle.MutableLiveData
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.post.PostTarget
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import unnamed.CreateFailed
import unnamed.Created
import unnamed.Failure
import unnamed.FeedRepository
import unnamed.Loading
import unnamed.LoggerHolder
import unnamed.PostComposerViewModel
import unnamed.PostState
import unnamed.Success

class AnnouncementPostCreatorViewModel(
    feedRepository: FeedRepository
) : PostComposerViewModel(feedRepository) {
    override var postTarget: PostTarget.Group? = null
    override var webAddress: String? = null
    override var title = ""
    override var text = ""
    /**
     * Defaults to the local date one week from now.
     */
    override var endAnnouncingDate = LocalDateTime.now().plusWeeks(1).toLocalDate()
    override var mentions: List<*> = listOf<Mention>()
    /**
     * The creator fragment observes this; here it is set to Loading, Created or CreateFailed.
     */
    val resultLiveData = MutableLiveData<PostState>()

    suspend fun createAnnouncementPost(
        groupId: Long,
        accountKind: AccountKind
    ) {
        // This is midnight of the end day in the device zone, as a UTC instant: in a UTC+2 zone it
        // becomes 22:00 UTC the previous day.
        val endDate: Instant =
            endAnnouncingDate.atStartOfDay(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toInstant()

        resultLiveData.value = Loading

        // This throws ClassCastException unless the repository is an ActivityFeedRepo. The start
        // is today's local midnight, and an empty mention list is sent as null.
        val result = (feedRepository as ActivityFeedRepo).createAnnouncementPost(
            accountId = groupId,
            kind = accountKind,
            title = this.title,
            description = textToSubmit(),
            startAnnouncingDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).toInstant().toString(),
            endAnnouncingDate = endDate.toString(),
            target = postTarget,
            webAddress = webAddress,
            mentions = mentionsToSubmit().ifEmpty { null }
        )

        resultLiveData.value = when (result) {
            is Success -> Created(result.value)
            is Failure -> {
                LoggerHolder.logger.logError(result.exception)
                CreateFailed(result.exception)
            }
        }
    }
}
