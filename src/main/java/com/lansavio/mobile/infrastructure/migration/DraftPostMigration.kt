/*
 * Moves a draft post stored as a JSON string under the DRAFT_POST preference into the feed
 * repository as a DraftPost model, then deletes the preference. isSelected gates the migration on
 * the version code and on the key being present. fetchData parses each optional section of the
 * JSON (destination group, mentions, staged images, and for-sale, prayer, announcement and article
 * parts) into its model, saves the assembled draft and only then removes the key. parseStagedImage
 * and the OrNull helpers are shared by these parsing steps.
 */
package com.lansavio.mobile.infrastructure.migration

import androidx.core.content.edit
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AvailableActions
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.Invite
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.AmberImage
import com.lansavio.repository.models.mention.Mention
import com.lansavio.repository.network.mobileapi.dtos.AliasKind
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient
import java.time.LocalDate
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnnouncementDraftPost
import unnamed.AppPreferences
import unnamed.ArticleDraftPost
import unnamed.Dispatcher3
import unnamed.DraftPost
import unnamed.FeedRepository
import unnamed.ForSaleDraftPost
import unnamed.ItemSource
import unnamed.LocalImage
import unnamed.Logger
import unnamed.MessageUtils
import unnamed.ModelMappers
import unnamed.PrayerDraftPost
import unnamed.toImmutable

class DraftPostMigration(
    private val preferenceStore: Dispatcher3,
    private val feedRepo: FeedRepository
) : ItemSource {
    override val title = DraftPostMigration::class.simpleName!!
    /**
     * Runs only for version codes below 104060857 that still hold a stored draft, so after
     * fetchData removes the key the migration is no longer selected.
     */
    override fun isSelected(migrationVersionCode: Int) =
        migrationVersionCode < 104060857 &&
            (preferenceStore as AppPreferences).preferences.getString("DRAFT_POST", null) != null

    override suspend fun fetchData(): Boolean {
        val preferences = (preferenceStore as AppPreferences).preferences
        val stringValue = preferences.getString(
            "DRAFT_POST",
            /* defValue = */ null
        ) ?: return true
        // Malformed JSON, or a missing required field further down, throws out of fetchData before
        // the key is removed, so the stored string stays in place.
        val root = JSONObject(stringValue)
        val destinationJson = root.optJSONObject("destination")
        // The id, alias, avatar URL and token are read from the destination object itself, while
        // the kind and the remaining group fields come from its nested "group" object; both levels
        // must be present.
        val group = destinationJson?.let {
            val groupsJson = it.getJSONObject("group")
            Account.Group(
                groupsJson.getString("kind"),
                it.getLong("id"),
                it.getString("alias"),
                it.getStringOrNull("avatarUrl"),
                it.getStringOrNull("token"),
                groupsJson.getLongOrNull("memberCount"),
                groupsJson.getLongOrNull("followerCount"),
                groupsJson.getStringOrNull("organizationUrl"),
                groupsJson.getStringOrNull("city"),
                groupsJson.getStringOrNull("stateAbbreviation"),
                groupsJson.getBooleanOrNull("isPinned"),
                groupsJson.optJSONObject("availableActions")?.let {
                    AvailableActions(
                        it.getBooleanOrNull("createPost"),
                        null,
                        it.getBooleanOrNull("sendGroupMessage"),
                        null
                    )
                },
                groupsJson.optJSONObject("invite")?.let {
                    Invite(
                        it.getLongOrNull("id")
                    )
                },
                groupsJson.getStringOrNull("privacyLevel")?.uppercase(Locale.ROOT)?.let {
                    GroupPrivacyLevel.fromName(it)
                },
                null
            )
        }

        // Mentions of an unknown kind are logged and skipped rather than failing the migration,
        // but every entry must still carry textOffset and textLength, since these are read before
        // the kind is checked.
        val mentions = root.optJSONArray("mentions")?.let { mentions ->
            buildList {
                val count = mentions.length()
                for (index in 0 until count) {
                    val mention = mentions.getJSONObject(index)
                    val kind = mention.getString("kind").uppercase(Locale.ROOT)
                    val textOffset = mention.getInt("textOffset")
                    val textLength = mention.getInt("textLength")
                    when (kind) {
                        "ACCOUNT" -> {
                            val accountMention = mention.getJSONObject("accountMention")
                            add(
                                Mention.Account(
                                    textOffset,
                                    textLength,
                                    accountMention.getLong("id"),
                                    accountMention.optString("alias")
                                )
                            )
                        }
                        "ALIAS" -> {
                            // Unlike the outer mention kind, this string is not uppercased, so it
                            // must exactly match an AliasKind name or valueOf throws.
                            val aliasMentionKind = mention
                                .getJSONObject("aliasMention")
                                .getString("kind")
                            add(
                                Mention.Alias(
                                    textOffset,
                                    textLength,
                                    MessageUtils.toModelAliasKind(AliasKind.valueOf(aliasMentionKind))
                                )
                            )
                        }
                        else -> {
                            Logger.logError(IllegalStateException("Unexpected mention kind: $kind"))
                        }
                    }
                }
            }
        }

        // Stays null when the draft had no stagedImages array; otherwise the list keeps the JSON
        // order.
        val stagedImages = root.optJSONArray("stagedImages")?.let { stagedImages ->
            buildList {
                val count = stagedImages.length()
                for (index in 0 until count) {
                    add(parseStagedImage(stagedImages.getJSONObject(index)))
                }
            }
        }?.toImmutable()

        val forSaleDraftPost = root.optJSONObject("forSaleDraft")?.let { forSaleDraft ->
            ForSaleDraftPost(
                location = forSaleDraft.getStringOrNull("location"),
                price = if (forSaleDraft.has("price")) forSaleDraft.getDouble("price") else null,
                isBestOffer = forSaleDraft.getBooleanOrNull("orBestOffer")
            )
        }

        val prayerDraftPost = root.optJSONObject("prayerDraft")?.let { prayerDraft ->
            PrayerDraftPost(
                prayer = ModelMappers.toPrayer(
                    PrayerKind.valueOf(
                        prayerDraft.getString("kind")
                    ),
                    prayerDraft.getStringOrNull("recipient")?.let {
                        PrayerRecipient.valueOf(it)
                    },
                    prayerDraft.getStringOrNull("content")?.let {
                        PrayerContent.valueOf(it)
                    }
                )
            )
        }

        val announcementDraftPost = root.optJSONObject("announcementDraft")?.let { announcementDraft ->
            AnnouncementDraftPost(
                announcementDraft.getStringOrNull("url"),
                announcementDraft.getJSONObject("endAnnouncingDate").let {
                    try {
                        LocalDate.of(
                            it.getInt("year"),
                            it.getInt("month"),
                            it.getInt("day")
                        )
                    } catch (e: JSONException) {
                        Logger.logWarning(e, "The date didn't have the expected fields: $it")
                        LocalDate.now()
                    }
                }
            )
        }

        // This section is stored under "articleDraftPost", unlike the other sections, which use a
        // "...Draft" key.
        val articleDraftPost = root.optJSONObject("articleDraftPost")?.let { articleDraft ->
            ArticleDraftPost(
                articleDraft.optJSONObject("coverPhoto")?.let { parseStagedImage(it) },
                articleDraft.getStringOrNull("caption")
            )
        }

        // The second and last arguments are always null, because the stored JSON holds no values
        // for them.
        val draftPost = DraftPost(
            group,
            null,
            root.getStringOrNull("body"),
            root.getStringOrNull("title"),
            mentions,
            stagedImages,
            forSaleDraftPost,
            prayerDraftPost,
            announcementDraftPost,
            articleDraftPost,
            null
        )

        (feedRepo as ActivityFeedRepo).saveDraftPost(draftPost)

        // Removal happens after the save, so if saving throws, the draft stays in preferences and
        // the migration is selected again.
        preferences.edit {
            remove("DRAFT_POST")
        }

        return true
    }

    fun parseStagedImage(stagedImage: JSONObject): LocalImage {
        val remoteId = stagedImage.getStringOrNull("remoteId")
        val remoteUri = stagedImage.getStringOrNull("remoteUri")
        val localUri = stagedImage.getString("localUri")

        return LocalImage(
            localUri,
            if (remoteId != null && remoteUri != null) {
                AmberAsset.ImageSet(
                    remoteId,
                    AmberImage(remoteUri, null),
                    null,
                    null
                )
            } else {
                null
            }
        )
    }

    /**
     * These helpers return null only when the key is absent; a key whose value cannot be converted
     * still throws JSONException.
     */
    fun JSONObject.getBooleanOrNull(key: String) = if (has(key)) getBoolean(key) else null

    fun JSONObject.getLongOrNull(key: String) = if (has(key)) getLong(key) else null

    fun JSONObject.getStringOrNull(key: String) = if (has(key)) getString(key) else null
}
