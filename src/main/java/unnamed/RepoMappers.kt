/*
 * Turns mobile API response DTOs into the models the repository returns, and turns model mentions
 * and account kinds back into DTOs for requests. The converters are extension functions that build
 * on one another. A message reuses the asset, mention and reaction converters, and a conversation
 * converts its latest message. A featured-group screen setting converts each section, and each
 * section's foreground and background go through the color and image-set converters. Unknown enum
 * values mostly become null or a neutral default. A few required parts are enforced with
 * checkNotNull, which throws IllegalStateException.
 */
package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.AmberImage
import com.lansavio.repository.models.assets.Dimension
import com.lansavio.repository.models.assets.ExternalMedia
import com.lansavio.repository.models.assets.FileKind
import com.lansavio.repository.models.assets.preview.LinkPreview
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.assets.preview.VersePreview
import com.lansavio.repository.models.mention.AliasKind
import com.lansavio.repository.models.mention.Mention
import android.graphics.Color
import com.lansavio.repository.models.bible.Reference
import com.lansavio.repository.models.featuredgroup.settings.Layout
import com.lansavio.repository.models.featuredgroup.settings.RowStyle
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.BibleApp
import com.lansavio.repository.models.featuredgroup.settings.section.Foreground
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment
import com.lansavio.repository.network.mobileapi.dtos.ColorDto
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSectionBibleApp
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsDto
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsLayout
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsMode
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsRowStyle
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionAlignment
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionDto
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionForegroundDto
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionForegroundKind
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionKind
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionRelativeIconPosition
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionTextDto
import kotlin.math.roundToInt
import com.lansavio.repository.models.memberdirectory.Coordinates
import com.lansavio.repository.models.memberdirectory.Location
import com.lansavio.repository.models.memberdirectory.Name
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.PhoneNumber
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import com.lansavio.repository.models.sermon.Sermon
import com.lansavio.repository.models.sermon.SermonAsset
import com.lansavio.repository.models.sermon.Speaker
import com.lansavio.repository.network.mobileapi.dtos.SermonAssetDto
import com.lansavio.repository.network.mobileapi.dtos.SermonAssetKind
import com.lansavio.repository.network.mobileapi.dtos.SermonDto
import java.time.ZonedDateTime
import com.lansavio.repository.models.message.conversation.Conversation
import com.lansavio.repository.network.mobileapi.dtos.ConversationDto
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind
import com.lansavio.repository.network.mobileapi.dtos.MessageDto
import com.lansavio.repository.network.mobileapi.dtos.MessageKind
import com.lansavio.repository.network.mobileapi.dtos.AccountDto
import com.lansavio.repository.network.mobileapi.dtos.AccountMentionDto
import com.lansavio.repository.network.mobileapi.dtos.AliasMentionDto
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetDto
import com.lansavio.repository.network.mobileapi.dtos.AmberAssetKind
import com.lansavio.repository.network.mobileapi.dtos.AmberFileKind
import com.lansavio.repository.network.mobileapi.dtos.AmberImageDto
import com.lansavio.repository.network.mobileapi.dtos.MentionDto
import com.lansavio.repository.network.mobileapi.dtos.MentionKind
import com.lansavio.repository.network.mobileapi.dtos.PreviewDto
import com.lansavio.repository.network.mobileapi.dtos.TextReactionDto
import com.lansavio.repository.network.mobileapi.dtos.VersePreviewDto
import com.lansavio.repository.network.mobileapi.dtos.AliasKind as AliasKindDto
import com.lansavio.repository.network.mobileapi.dtos.AccountKind as AccountKindDto
import timber.log.Timber

// Mappers from the network DTOs to the models, as the repository uses them. The database entity
// mappers live beside the DAOs.

fun AccountDto.toAccount(): Account? = AccountMapper.toAccount(this)

/**
 * These three wrappers only forward to AccountMapper, so which inputs give null is decided there.
 * toPerson relies on toUser.
 */
fun AccountDto.toGroup(): Account.Group? = AccountMapper.toGroup(this)

fun AccountDto.toUser(): Account.User? = AccountMapper.toUser(this)

/**
 * A Dimension is built only when the DTO carries one. Width and height pass through unchanged.
 */
fun AmberImageDto.toAmberImage(): AmberImage =
    AmberImage(url, dimension?.let { Dimension(it.width, it.height) })

/** Throws when the DTO carries no image set; see [toImageSetOrNull]. */
fun AmberAssetDto.toImageSet(): AmberAsset.ImageSet {
    // The local val shadows the property, so the non-null value is the one used on the next line.
    val images = checkNotNull(images)
    // The source image is required. The large and small renditions stay null when absent.
    return AmberAsset.ImageSet(id, images.source.toAmberImage(), images.large?.toAmberImage(), images.small?.toAmberImage())
}

/** A missing image set is logged and gives null. */
fun AmberAssetDto.toImageSetOrNull(): AmberAsset.ImageSet? =
    if (images != null) {
        // images was just checked to be non-null, so the checkNotNull inside toImageSet cannot
        // throw here.
        toImageSet()
    } else {
        // The exception is only created to give Timber a stack trace to log; it is never thrown.
        Timber.e(IllegalStateException("Image Amber asset is missing images in its image set."))
        null
    }

/** An asset of unknown kind, or a video without its video part, gives null. */
fun AmberAssetDto.toAmberAsset(): AmberAsset? = when (kind) {
    // Image assets use the logging null path of toImageSetOrNull, so an image asset without images
    // does not throw.
    AmberAssetKind.image -> toImageSetOrNull()
    // The run block executes only when video is null; it logs and then yields null for the whole
    // branch.
    AmberAssetKind.video -> video?.let { AmberAsset.Video(id, it.url) } ?: run {
        Timber.e(IllegalStateException("Video Amber asset is missing videos"))
        null
    }
    // Unlike image and video assets, a file asset without its file part throws
    // IllegalStateException instead of giving null. The exception reaches callers such as
    // toMessage.
    AmberAssetKind.file -> {
        val file = checkNotNull(file)
        // This when is an expression over an enum with no else, so it must stay exhaustive; a new
        // AmberFileKind constant will not compile until it gets a case here.
        val fileKind = when (file.kind) {
            AmberFileKind.archive -> FileKind.ARCHIVE
            AmberFileKind.audio -> FileKind.AUDIO
            AmberFileKind.epub -> FileKind.EPUB
            AmberFileKind.excel -> FileKind.EXCEL
            AmberFileKind.inDesign -> FileKind.IN_DESIGN
            // Both the explicit other kind and an unrecognised kind collapse into OTHER.
            AmberFileKind.other, AmberFileKind.unknown -> FileKind.OTHER
            AmberFileKind.pdf -> FileKind.PDF
            AmberFileKind.powerPoint -> FileKind.POWER_POINT
            AmberFileKind.text -> FileKind.TEXT
            AmberFileKind.word -> FileKind.WORD
            AmberFileKind.xps -> FileKind.XPS
        }
        // The preview image is optional. The url, name and kind come straight from the file part.
        AmberAsset.File(id, file.url, file.name, fileKind, file.preview?.toAmberImage())
    }
    // Unknown assets give null without logging, unlike the image and video cases.
    AmberAssetKind.unknown -> null
}

/**
 * The link image becomes ExternalMedia with its arguments in url, height, width order, which is
 * not the width-first order of Dimension.
 */
fun PreviewDto.toPreview(): Preview = Preview(
    url,
    link?.let { link ->
        LinkPreview(link.title, link.description, link.image?.let { ExternalMedia(it.url, it.height, it.width) })
    },
    verse?.toVersePreview(),
    videoUrl,
)

/**
 * A field-for-field copy with no defaults or checks.
 */
fun VersePreviewDto.toVersePreview(): VersePreview = VersePreview(verse, reference, imageUrl, version, versionShort)

/** Each reaction's text with the ids of the accounts that gave it. */
fun List<TextReactionDto>.toReactionMap(): Map<String, List<Long>> =
    associate { it.value to it.sourceIds }

/**
 * Converts a model mention back for requests. An account mention fills only the account part, and
 * an alias mention fills only the alias part, leaving the other null. Any other Mention subtype
 * throws NoWhenBranchMatchedException.
 */
fun Mention.toMentionDto(): MentionDto = when (this) {
    is Mention.Account -> MentionDto(MentionKind.account, textOffset, textLength, AccountMentionDto(accountId, accountAlias), null)
    is Mention.Alias -> MentionDto(
        MentionKind.alias,
        textOffset,
        textLength,
        null,
        AliasMentionDto(
            when (kind) {
                // Each alias kind maps to the DTO constant of the same name. This inner when
                // covers all three AliasKind values.
                AliasKind.EVERYONE -> AliasKindDto.everyone
                AliasKind.MODERATORS -> AliasKindDto.moderators
                AliasKind.ADMINISTRATORS -> AliasKindDto.administrators
            }
        ),
    )
    else -> throw NoWhenBranchMatchedException()
}

/** Only account mentions convert; any other kind gives null. */
fun MentionDto.toMention(): Mention.Account? = when (kind) {
    // An account mention must carry its account part; checkNotNull throws IllegalStateException
    // otherwise.
    MentionKind.account -> {
        val accountMention = checkNotNull(accountMention)
        Mention.Account(textOffset, textLength, accountMention.accountId, accountMention.accountAlias)
    }
    else -> null
}

/**
 * A text or image message without its text or image, or an asset message without a usable
 * asset, is a deleted message; a kind this app does not know is unsupported.
 */
fun MessageDto.toMessage(): Message {
    // The reactions are converted once and shared by all four branches. Absent reactions become an
    // empty map, never null.
    val reactionMap = reactions?.toReactionMap() ?: emptyMap()
    return when (kind) {
        // mapNotNull drops mentions that are not account mentions. A null mentions list stays null
        // rather than becoming empty.
        MessageKind.text -> text?.let {
            Message.Text(id, creatorId, creatorName, createdDate, edited, it, threadId, creatorAvatar, mentions?.mapNotNull { mention -> mention.toMention() }, reactionMap)
        } ?: Message.Deleted(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactionMap)
        // Legacy image messages carry only a url and become ImageDeprecated. Asset-based images
        // are handled by the next branch.
        MessageKind.image -> imageUrl?.let {
            Message.ImageDeprecated(id, creatorId, creatorName, createdDate, edited, it, threadId, creatorAvatar, reactionMap)
        } ?: Message.Deleted(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactionMap)
        // A file asset that converts successfully falls to else and becomes Deleted, as do a null
        // asset and an asset of unknown kind. A file asset without its file part throws from
        // toAmberAsset.
        MessageKind.asset -> when (val amberAsset = asset?.toAmberAsset()) {
            is AmberAsset.ImageSet -> Message.Image(id, creatorId, creatorName, createdDate, edited, amberAsset, threadId, creatorAvatar, reactionMap)
            is AmberAsset.Video -> Message.Video(id, creatorId, creatorName, createdDate, edited, amberAsset, threadId, creatorAvatar, reactionMap)
            else -> Message.Deleted(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactionMap)
        }
        // Unknown kinds keep their id, creator, date, thread and reactions, but no content.
        MessageKind.unknown -> Message.Unsupported(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactionMap)
    }
}

/**
 * An unknown kind is logged and gives null. Absent fields default to: no unread mention, video
 * chat allowed, group kind "general", no avatars, participants hidden.
 */
fun ConversationDto.toConversation(): Conversation? {
    // The latest message is converted before the kind is checked. So even an unknown conversation
    // kind runs toMessage, and an exception thrown there propagates.
    val message = latestMessage.toMessage()
    val unreadMention = hasUnreadMention ?: false
    // A missing actions object and a missing flag both default to allowing video chat.
    val canStartVideoChat = actions?.startVideoChat ?: true
    return when (kind) {
        // A person conversation uses the first user avatar, or null when the list is absent or
        // empty.
        ConversationKind.person -> Conversation.Person(id, token, title, unreadCount, message, unreadMention, canStartVideoChat, avatars?.users?.firstOrNull())
        // Seeing participants needs an explicit true; null actions and a null flag both give
        // false.
        ConversationKind.group -> Conversation.Group(
            id, token, title, unreadCount, message, unreadMention, canStartVideoChat, groupKind ?: "general",
            avatars?.users ?: emptyList<String>(), actions?.seeParticipants == true, avatars?.group,
        )
        // A topic carries the user count instead of a group kind and group avatar.
        ConversationKind.topic -> Conversation.Topic(id, token, title, unreadCount, message, unreadMention, canStartVideoChat, userCount, avatars?.users ?: emptyList<String>())
        ConversationKind.unknown -> {
            // This is logged as a warning, whereas the asset converters log errors.
            Timber.w("Unknown conversation kind for conversation id: $id")
            null
        }
    }
}

/** An asset without a url, or of a kind this app does not know, is dropped. */
fun SermonAssetDto.toSermonAsset(): SermonAsset? {
    // A null url drops the asset before its kind is examined, even when the kind is known.
    val url = url ?: return null
    // Both sides are needed. For example, width 1920 with a missing height gives a null dimension,
    // not a partial one.
    val dimension = if (width != null && height != null) Dimension(width.toInt(), height.toInt()) else null
    return when (kind) {
        SermonAssetKind.smallVideo -> SermonAsset.SmallVideo(url, dimension)
        SermonAssetKind.bigVideo -> SermonAsset.BigVideo(url, dimension)
        // Audio takes no dimension, even when one was sent.
        SermonAssetKind.audio -> SermonAsset.Audio(url)
        SermonAssetKind.thumbnail -> SermonAsset.Thumbnail(url, dimension)
        SermonAssetKind.unknown -> null
    }
}

/** The sermon as presented in the group [groupId]; the date is ISO zoned text. */
fun SermonDto.toSermon(groupId: Long): Sermon = Sermon(
    id,
    groupId,
    authorId,
    speaker?.let { Speaker(it.name, it.accountId) },
    title,
    datePresented?.let { ZonedDateTime.parse(it) },
    thumbnailUrl,
    playbackAssets.orEmpty().mapNotNull { it.toSermonAsset() },
    passageReferences.orEmpty().map { Reference(it.raw, it.url, it.rendered) },
    seriesId,
    seriesTitle,
    description,
    notesWikiText,
)

/** Color components run from 0 to 1; a missing alpha is opaque. */
fun ColorDto.toColorInt(): Int =
    Color.argb(((alpha ?: 1.0) * 255).roundToInt(), (red * 255).roundToInt(), (green * 255).roundToInt(), (blue * 255).roundToInt())

/**
 * The size becomes a float and the colors go through toColorInt. For example, a red of 0.5 scales
 * to 127.5, which roundToInt makes 128. The shadow color is optional.
 */
fun FeaturedGroupSectionTextDto.toTextKind(): ForegroundKind.Text =
    ForegroundKind.Text(size.toFloat(), color.toColorInt(), customText, shadowColor?.toColorInt())

/** A foreground of unknown kind, or one missing the part its kind names, is hidden. */
fun FeaturedGroupSectionForegroundDto.toForeground(): Foreground {
    // Each visible kind reads its own part of the DTO. If that part is null, the let yields null
    // and the elvis turns it into Hidden.
    val foregroundKind = when (kind) {
        FeaturedGroupSectionForegroundKind.text -> text?.toTextKind()
        FeaturedGroupSectionForegroundKind.icon -> icon?.let { ForegroundKind.Icon(it.color.toColorInt()) }
        FeaturedGroupSectionForegroundKind.textAndIcon -> textAndIcon?.let {
            // An unknown position falls back to BELOW.
            val position = when (it.relativeIconPosition) {
                FeaturedGroupSectionRelativeIconPosition.left -> IconRelativePosition.LEFT
                FeaturedGroupSectionRelativeIconPosition.above -> IconRelativePosition.ABOVE
                FeaturedGroupSectionRelativeIconPosition.right -> IconRelativePosition.RIGHT
                FeaturedGroupSectionRelativeIconPosition.below, FeaturedGroupSectionRelativeIconPosition.unknown -> IconRelativePosition.BELOW
            }
            // Inside textAndIcon, the text and icon parts are both required and are not
            // null-checked. Their colors convert the same way as the standalone kinds.
            ForegroundKind.TextAndIcon(it.text.toTextKind(), ForegroundKind.Icon(it.icon.color.toColorInt()), position)
        }
        FeaturedGroupSectionForegroundKind.hidden, FeaturedGroupSectionForegroundKind.unknown -> null
    } ?: ForegroundKind.Hidden.INSTANCE
    // Unlike the kind, an unknown or missing alignment gets no default; Foreground receives null.
    val sectionAlignment = when (alignment) {
        FeaturedGroupSectionAlignment.topLeft -> SectionAlignment.TOP_LEFT
        FeaturedGroupSectionAlignment.topCenter -> SectionAlignment.TOP_CENTER
        FeaturedGroupSectionAlignment.topRight -> SectionAlignment.TOP_RIGHT
        FeaturedGroupSectionAlignment.centerLeft -> SectionAlignment.CENTER_LEFT
        FeaturedGroupSectionAlignment.center -> SectionAlignment.CENTER
        FeaturedGroupSectionAlignment.centerRight -> SectionAlignment.CENTER_RIGHT
        FeaturedGroupSectionAlignment.bottomLeft -> SectionAlignment.BOTTOM_LEFT
        FeaturedGroupSectionAlignment.bottomCenter -> SectionAlignment.BOTTOM_CENTER
        FeaturedGroupSectionAlignment.bottomRight -> SectionAlignment.BOTTOM_RIGHT
        FeaturedGroupSectionAlignment.unknown, null -> null
    }
    return Foreground(foregroundKind, sectionAlignment)
}

/** A section of unknown kind, or a Bible section with no known app, gives null. */
fun FeaturedGroupSectionDto.toSection(): Section? {
    // Height, foreground, color and image are all converted before the kind is checked. So a
    // background asset without images is still logged when the section is then dropped for an
    // unknown kind.
    val h = height.toFloat()
    val fg = foreground.toForeground()
    val color = backgroundColor?.toColorInt()
    // The background asset is read as an image set whatever its own kind; toImageSetOrNull only
    // checks for images.
    val image = backgroundAsset?.toImageSetOrNull()
    return when (kind) {
        FeaturedGroupSectionKind.announcements -> Section.Announcements(h, fg, color, image, destinationUrl)
        // A Bible section needs a recognised app, otherwise the whole section is dropped. Neither
        // Bible case takes a destination url.
        FeaturedGroupSectionKind.bible -> when (bibleApp) {
            FeaturedGroupScreenSectionBibleApp.lansavioStudyBible -> Section.Bible(h, fg, BibleApp.LANSAVIO_STUDY_BIBLE, color, image)
            FeaturedGroupScreenSectionBibleApp.logos -> Section.Bible(h, fg, BibleApp.LOGOS, color, image)
            FeaturedGroupScreenSectionBibleApp.unknown, null -> null
        }
        FeaturedGroupSectionKind.blog -> Section.Blog(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.bulletins -> Section.Bulletins(h, fg, color, image, destinationUrl)
        // Directory sections take no destination url.
        FeaturedGroupSectionKind.directory -> Section.Directory(h, fg, color, image)
        FeaturedGroupSectionKind.events -> Section.Events(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.lansavioTV -> Section.LansavioTV(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.giving -> Section.Giving(h, fg, color, image, destinationUrl)
        // The DTO kind link maps to the Links model.
        FeaturedGroupSectionKind.link -> Section.Links(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.newsletters -> Section.Newsletters(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.photos -> Section.Photos(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.prayers -> Section.Prayers(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.videos -> Section.Videos(h, fg, color, image, destinationUrl)
        FeaturedGroupSectionKind.unknown -> null
    }
}

/**
 * Website mode shows the group's website; custom mode lays out its sections, as a list of
 * filled rows unless the settings say otherwise. An unknown mode gives null.
 */
fun FeaturedGroupScreenSettingsDto.toSettingsKind(): SettingsKind? = when (mode) {
    // Website mode carries no settings of its own.
    FeaturedGroupScreenSettingsMode.website -> SettingsKind.Website.INSTANCE
    // A missing logo size defaults to 1.0. The layout is GRID only for an explicit grid; null and
    // unknown values give LIST.
    FeaturedGroupScreenSettingsMode.custom -> SettingsKind.Custom(
        (logoSize ?: 1.0).toFloat(),
        when (layout) {
            FeaturedGroupScreenSettingsLayout.grid -> Layout.GRID
            else -> Layout.LIST
        },
        when (rowStyle) {
            // Only card, roundedCard and circle are matched; null, unknown or any other value
            // becomes FILL. Sections that convert to null are dropped from the list.
            FeaturedGroupScreenSettingsRowStyle.card -> RowStyle.CARD
            FeaturedGroupScreenSettingsRowStyle.roundedCard -> RowStyle.ROUNDED_CARD
            FeaturedGroupScreenSettingsRowStyle.circle -> RowStyle.CIRCLE
            else -> RowStyle.FILL
        },
        sections.orEmpty().mapNotNull { it.toSection() },
    )
    // Unlike layout and row style, an unknown mode gets no default, and the whole setting is
    // dropped.
    FeaturedGroupScreenSettingsMode.unknown -> null
}

/**
 * A person record as the member directory shows it. Coordinates are kept only when both are
 * present, and the account only when it is a user.
 */
fun PersonDto.toPerson(): Person = Person(
    id,
    Name(name.first, name.display),
    phone.orEmpty().map { PhoneNumber(it.number, it.canCall, it.canText, it.line) },
    email.orEmpty(),
    gender,
    age,
    locations.orEmpty().map {
        // A location keeps its address even when it has no coordinates.
        Location(it.address, if (it.latitude != null && it.longitude != null) Coordinates(it.latitude, it.longitude) else null)
    },
    photoUrl,
    account?.toUser(),
    birthday?.display,
    weddingDate?.display,
)


/**
 * The when covers both account kinds with no else, so a new AccountKind will not compile until it
 * gets a case here.
 */
fun AccountKind.toAccountKindDto(): AccountKindDto = when (this) {
    AccountKind.USER -> AccountKindDto.user
    AccountKind.GROUP -> AccountKindDto.group
}
