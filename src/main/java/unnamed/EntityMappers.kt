/*
 * Converts between domain models, network DTOs and database rows: accounts both ways, directory
 * DTOs to person, phone, location and account rows, and stored rows back to a person, an image set
 * and a featured group with its sections. The mappers build on one another: toAccountOrNull reuses
 * toEntity for users, toPerson and toFeaturedGroup read accounts through toModel, and toSection
 * reads backgrounds through toImageSet. Absent optional data mostly yields null, while the custom
 * featured-group path uses !! and throws when a required stored field is missing.
 */
package unnamed

import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.AvailableActions
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.Invite
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.network.mobileapi.dtos.AccountKind as AccountKindDto
import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind
import com.lansavio.repository.database.entities.featuredgroup.Mode
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.AmberImage
import com.lansavio.repository.models.assets.Dimension
import com.lansavio.repository.models.featuredgroup.FeaturedGroup
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.Foreground
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind as SectionForegroundKind
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind
import com.lansavio.repository.models.memberdirectory.Coordinates
import com.lansavio.repository.models.memberdirectory.Location
import com.lansavio.repository.models.memberdirectory.Name
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.PhoneNumber
import com.lansavio.repository.network.mobileapi.dtos.PersonDto
import com.lansavio.repository.network.mobileapi.dtos.PersonLocationDto
import com.lansavio.repository.network.mobileapi.dtos.PersonPhoneDto
import com.lansavio.repository.models.accounts.Account as AccountModel

/*
 * Mappings between the models and the rows of the app database.
 */

/** The Account row of an account; a user fills the user columns, a group the `group_*` ones. */
fun AccountModel.toEntity(): Account = when (this) {
    is AccountModel.Group -> Account(
        id, AccountKind.GROUP, membership, alias, avatarUrl, token,
        Group2(
            memberCount, followerCount, kind, organizationUrl, city, stateAbbreviation, isPinned,
            privacyLevel, availableActions, invite
        ),
        null,
    )
    is AccountModel.User -> Account(
        id, AccountKind.USER, null, alias, avatarUrl, token, null,
        ContactInfo(email, title, coverUrl),
    )
    else -> throw NoWhenBranchMatchedException()
}

/** The account of an Account row; a group row without its `group_*` columns reads as a user. */
fun Account.toModel(): AccountModel {
    // Read once into a local so the null check and the fields read below see the same value.
    val group = group
    // A GROUP row with null group data falls to the user branch and, since toEntity leaves user
    // null for groups, comes back as a User whose email, title and cover are null.
    return if (kind == AccountKind.GROUP && group != null) {
        AccountModel.Group(
            group.kind, id, alias, avatarUrl, token, group.memberCount, group.followerCount,
            group.organizationUrl, group.city, group.stateAbbreviation, group.isPinned,
            group.availableActions, group.invite, group.privacyLevel, membership,
        )
    } else {
        AccountModel.User(id, alias, avatarUrl, token, user?.email, user?.title, user?.coverUrl)
    }
}

/** The SectionKind stored for a section. */
val Section.kind: SectionKind
    get() = when (this) {
        is Section.Announcements -> SectionKind.ANNOUNCEMENTS
        is Section.Blog -> SectionKind.BLOG
        is Section.Bulletins -> SectionKind.BULLETINS
        is Section.Directory -> SectionKind.DIRECTORY
        is Section.Events -> SectionKind.EVENTS
        is Section.LansavioTV -> SectionKind.LANSAVIO_TV
        is Section.Giving -> SectionKind.GIVING
        is Section.Newsletters -> SectionKind.NEWSLETTERS
        is Section.Photos -> SectionKind.PHOTOS
        is Section.Prayers -> SectionKind.PRAYERS
        is Section.Videos -> SectionKind.VIDEOS
        is Section.Links -> SectionKind.LINKS
        is Section.Bible -> SectionKind.BIBLE
        else -> throw NoWhenBranchMatchedException()
    }

/** The link a section opens; Bible and Directory sections have none. */
val Section.destinationUrl: String?
    get() = when (this) {
        is Section.Announcements -> destinationUrl
        is Section.Blog -> destinationUrl
        is Section.Bulletins -> destinationUrl
        is Section.Events -> destinationUrl
        is Section.LansavioTV -> destinationUrl
        is Section.Giving -> destinationUrl
        is Section.Newsletters -> destinationUrl
        is Section.Photos -> destinationUrl
        is Section.Prayers -> destinationUrl
        is Section.Videos -> destinationUrl
        is Section.Links -> destinationUrl
        else -> null
    }

/** The stored Amber asset of a picked image or of a finished video upload. */
fun getAmberAsset(asset: SealedKeyBase): AmberAsset? = when (asset) {
    is LocalImage -> asset.amberAsset
    is StagedMedia -> (asset.result as? MediaResult)?.value as? AmberAsset.Video
    else -> null
}

/** The account a directory entry carries, as an Account row; null when it has none. */
fun PersonDto.toAccountOrNull(): Account? {
    // A directory entry with no linked account gives null.
    val dto = account ?: return null
    // Only the user and group DTO kinds map to a row; any other kind gives null.
    return when (dto.kind) {
        // Users go through the model and toEntity, so this row has the same columns toEntity
        // writes for any user, with group data and membership null.
        AccountKindDto.user -> AccountModel.User(
            dto.id, dto.alias, dto.avatarUrl, dto.token, dto.user?.email, dto.user?.title, dto.user?.coverUrl,
        ).toEntity()
        // A group DTO without its group part gives null. Membership and privacy are matched by
        // constant name ignoring case, so a name differing only in case maps and one with no
        // counterpart becomes null.
        AccountKindDto.group -> dto.group?.let { group ->
            Account(
                dto.id, AccountKind.GROUP,
                group.membershipKind?.let { kind -> MembershipKind.values().firstOrNull { it.name.equals(kind.name, true) } },
                dto.alias, dto.avatarUrl, dto.token,
                Group2(
                    group.memberCount, group.followerCount, group.kind, group.organizationUrl, group.city,
                    group.stateAbbreviation, group.isPinned,
                    group.privacyLevel?.let { level -> GroupPrivacyLevel.values().firstOrNull { it.name.equals(level.name, true) } },
                    group.availableActions?.let { AvailableActions(it.createPost, it.manageMembers, it.sendGroupMessage, it.seeMembers) },
                    group.invite?.let { Invite(it.id) },
                ),
                null,
            )
        }
        else -> null
    }
}

/**
 * Flattens the DTO into the person row: only first and display names are kept, the account is
 * linked by its id alone, and birthday and wedding date keep only their display text, null when
 * absent.
 */
fun PersonDto.toPersonRecord(): PersonRecord = PersonRecord(
    id, name.first, name.display, gender, age, photoUrl, account?.id, birthday?.display,
    weddingDate?.display,
)

/**
 * Each phone row carries personId to link it to its person; an empty list gives no rows.
 */
fun List<PersonPhoneDto>.toPersonPhones(personId: String): List<PersonPhone> =
    map { PersonPhone(personId, it.number, it.canCall, it.canText, it.line) }

/**
 * Coordinates are copied as they are, even if only one is set; toPerson drops such a half pair
 * when reading back.
 */
fun List<PersonLocationDto>.toPersonLocations(personId: String): List<PersonLocation> =
    map { PersonLocation(personId, it.address, it.latitude, it.longitude) }

/** The person of a directory entry; the account is kept only when it is a user. */
fun PersonWrapper.toPerson(): Person = Person(
    person.id,
    Name(person.firstName, person.displayName),
    phones.map { PhoneNumber(it.number, it.canCall, it.canText, it.line) },
    emails.map { it.address },
    person.gender,
    person.age,
    locations.map {
        // Coordinates need both latitude and longitude; a location with only one keeps its address
        // and gets no coordinates.
        Location(
            it.address,
            if (it.latitude != null && it.longitude != null) Coordinates(it.latitude, it.longitude) else null,
        )
    },
    person.photoUrl,
    account?.toModel() as? AccountModel.User,
    person.birthday,
    person.weddingDate,
)

/** The image set an AmberAsset row stores, or null when it holds a video or its images are gone. */
fun DraftPostRecord.toImageSet(): AmberAsset.ImageSet? {
    // No image set, or one with no source image, gives null; the large image is optional and the
    // fourth argument is passed as null.
    val imageSet = imageSet ?: return null
    val source = imageSet.source ?: return null
    return AmberAsset.ImageSet(amberAsset.assetId, source.toAmberImage(), imageSet.large?.toAmberImage(), null)
}

/**
 * Width and height make a Dimension only when both are present; otherwise the image has no size.
 */
private fun AccountRecordInsert.toAmberImage(): AmberImage =
    AmberImage(uri, if (width != null && height != null) Dimension(width, height) else null)

/**
 * The featured group a FeaturedGroup row stores; null when its account row is missing. A row
 * without settings has no settings kind; a custom one gets its sections in order.
 */
fun FeaturedGroupPopulated.toFeaturedGroup(): FeaturedGroup? {
    // The account must read back as a Group: a missing row, a user row, or a group row without
    // group columns (which toModel reads as a User) gives null.
    val group = account?.toModel() as? AccountModel.Group ?: return null
    val settings = featuredGroup.settings
    // Missing settings and settings without a mode both give a null settings kind.
    val settingsKind = when (settings?.mode) {
        null -> null
        // Website mode reads nothing else, so layout, row style and sections are ignored.
        Mode.WEBSITE -> SettingsKind.Website.INSTANCE
        // Custom mode requires layout and rowStyle, and !! throws if either is null; a missing
        // logo size becomes 0. Sections sort by stored order, so orders 2, 0, 1 come out 0, 1, 2.
        Mode.CUSTOM -> SettingsKind.Custom(
            settings.logoSize ?: 0f, settings.layout!!, settings.rowStyle!!,
            sections.sortedBy { it.section.order }.map { it.toSection() },
        )
    }
    return FeaturedGroup(group, settingsKind)
}

private fun SectionWrapper.toSection(): Section {
    val record = section
    val settings = record.foreground
    val text = settings.text
    val icon = settings.icon
    // The stored foreground kind decides which nullable parts must exist: TEXT needs text, ICON an
    // icon, TEXT_AND_ICON both plus a relative position, and any missing one throws; HIDDEN reads
    // none.
    val kind = when (settings.kind) {
        ForegroundKind.HIDDEN -> SectionForegroundKind.Hidden.INSTANCE
        ForegroundKind.TEXT -> text!!
        ForegroundKind.ICON -> icon!!
        ForegroundKind.TEXT_AND_ICON -> SectionForegroundKind.TextAndIcon(text!!, icon!!, settings.iconRelativePosition!!)
    }
    val foreground = Foreground(kind, settings.alignment)
    val image = background?.toImageSet()
    val height = record.height
    val color = record.backgroundColor
    val url = record.destinationUrl
    return when (record.kind) {
        SectionKind.ANNOUNCEMENTS -> Section.Announcements(height, foreground, color, image, url)
        SectionKind.BLOG -> Section.Blog(height, foreground, color, image, url)
        SectionKind.BULLETINS -> Section.Bulletins(height, foreground, color, image, url)
        // Directory takes no url, so any stored destinationUrl is dropped, matching
        // Section.destinationUrl returning null for it.
        SectionKind.DIRECTORY -> Section.Directory(height, foreground, color, image)
        SectionKind.EVENTS -> Section.Events(height, foreground, color, image, url)
        SectionKind.LANSAVIO_TV -> Section.LansavioTV(height, foreground, color, image, url)
        SectionKind.GIVING -> Section.Giving(height, foreground, color, image, url)
        SectionKind.NEWSLETTERS -> Section.Newsletters(height, foreground, color, image, url)
        SectionKind.PHOTOS -> Section.Photos(height, foreground, color, image, url)
        SectionKind.PRAYERS -> Section.Prayers(height, foreground, color, image, url)
        SectionKind.VIDEOS -> Section.Videos(height, foreground, color, image, url)
        SectionKind.LINKS -> Section.Links(height, foreground, color, image, url)
        // Bible also takes no url but requires the stored bibleApp, and !! throws if it is null.
        SectionKind.BIBLE -> Section.Bible(height, foreground, record.bibleApp!!, color, image)
    }
}
