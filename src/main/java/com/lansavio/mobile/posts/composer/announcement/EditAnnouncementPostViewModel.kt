/*
 * Edits an announcement post, starting from a copy of its fields. Each field setter reruns
 * updateCanSave, so canSave is true only when the title and text are non-blank and a field differs
 * from the post. updateAnnouncementPost sends the edit and sets isSaving for the duration of the
 * request. On failure it signals errorEvent; on success it writes the values into the same post
 * object and publishes it through announcementResult.
 */
package com.lansavio.mobile.posts.composer.announcement

import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.post.PostTarget
import java.time.ZoneOffset
import kotlin.properties.Delegates
import unnamed.Failure
import unnamed.FeedRepository
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PostComposerViewModel
import unnamed.Success

class EditAnnouncementPostViewModel(feedRepository: FeedRepository, private val post: Post.Announcement) : PostComposerViewModel(feedRepository) {
    val announcementResult = ObservableValue<Post.Announcement>()
    val isSaving = ObservableValue(false)
    val errorEvent = ObservableValue<Unit>()
    val canSave = ObservableValue(false)

    override var title by Delegates.observable(
        post.title
    ) { _, _, _ -> updateCanSave() }
    /**
     * The !! throws if the post has no text.
     */
    override var text by Delegates.observable(
        post.text!!
    ) { _, _, _ -> updateCanSave() }
    override var webAddress by Delegates.observable(
        post.webAddress
    ) { _, _, _ -> updateCanSave() }
    override var mentions by Delegates.observable(
        post.mentions
    ) { _, _, _ -> updateCanSave() }
    override var postTarget by Delegates.observable(
        post.target as PostTarget.Group?
    ) { _, _, _ -> updateCanSave() }
    /**
     * The stored end instant is shown as a calendar date in the device's time zone.
     */
    override var endAnnouncingDate by Delegates.observable(
        post.endAnnouncingDate.withZoneSameInstant(ZoneOffset.systemDefault()).toLocalDate()
    ) { _, _, _ -> updateCanSave() }

    /**
     * Delegates.observable doesn't run its callback for initial values, so canSave is computed
     * once here.
     */
    init {
        updateCanSave()
    }

    suspend fun updateAnnouncementPost() {
        isSaving.value = true
        // Takes midnight of the chosen day in the device zone and converts it to UTC. In a zone
        // two hours ahead of UTC, this gives 22:00 UTC on the previous day.
        val utcEndAnnouncingDate = endAnnouncingDate.atStartOfDay(ZoneOffset.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        val text = textToSubmit()
        val inlineEntities = mentionsToSubmit()
        // The old banner is sent only when the title and text are unchanged; otherwise null is
        // sent.
        val updateSuccessful = (feedRepository as ActivityFeedRepo).updateAnnouncementPost(post.id, title, text, utcEndAnnouncingDate.toInstant().toString(), webAddress, if (hasChanges()) null else post.banner, inlineEntities, postTarget)
        isSaving.value = false
        if (!updateSuccessful) {
            errorEvent.value = Unit
            // Clearing right after setting means an observer that attaches later sees null, not
            // the failure.
            errorEvent.value = null
            return
        }

        // The banner is regenerated on the server when the title or text changed, so fetch the fresh one.
        val banner: AmberAsset.ImageSet? = if (hasChanges()) {
            // If this fetch fails, banner is null and the old banner is kept below.
            when (val result = (feedRepository as ActivityFeedRepo).getPost(post.id)) {
                is Success -> (result.value as Post.Announcement).banner
                is Failure -> null
            }
        } else null

        post.text = text
        post.mentions = inlineEntities
        post.target = postTarget
        post.title = title
        post.banner = banner ?: post.banner
        post.webAddress = webAddress
        post.endAnnouncingDate = utcEndAnnouncingDate
        post.isEdited = true

        announcementResult.value = post
    }

    fun updateCanSave() {
        val titleIsValid: Boolean = !title.isBlank()
        val textIsValid: Boolean = !text.isBlank()

        val containsChanges: Boolean = (title != post.title ||
                text != post.text ||
                postTarget != post.target ||
                webAddress != post.webAddress ||
                mentions != post.mentions ||
                endAnnouncingDate != post.endAnnouncingDate.withZoneSameInstant(ZoneOffset.systemDefault()).toLocalDate())

        canSave.value = textIsValid && titleIsValid && containsChanges
    }

    /**
     * Text is compared trimmed but the title is not, so adding only a trailing space to the text
     * counts as no change here, though updateCanSave counts it.
     */
    fun hasChanges(): Boolean {
        val originalText = post.text?.trim()
        return originalText != text.trim() || post.title != title
    }
}
