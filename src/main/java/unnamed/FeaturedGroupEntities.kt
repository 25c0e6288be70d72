package unnamed

import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind
import com.lansavio.repository.database.entities.featuredgroup.Mode
import com.lansavio.repository.models.featuredgroup.settings.Layout
import com.lansavio.repository.models.featuredgroup.settings.RowStyle
import com.lansavio.repository.models.featuredgroup.settings.section.BibleApp
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind as ModelForegroundKind

/**
 * The settings columns of the FeaturedGroup table (`mode`, `logoSize`, `layout`, `rowStyle`).
 */
data class FeaturedGroupSettingsRecord(
    @JvmField val mode: Mode?,
    @JvmField val logoSize: Float?,
    @JvmField val layout: Layout?,
    @JvmField val rowStyle: RowStyle?,
)

/**
 * The `foreground_*` columns of a Section row; text and icon are null for kinds without them.
 */
data class ForegroundSettings(
    @JvmField val kind: ForegroundKind,
    @JvmField val alignment: SectionAlignment?,
    @JvmField val text: ModelForegroundKind.Text?,
    @JvmField val icon: ModelForegroundKind.Icon?,
    @JvmField val iconRelativePosition: IconRelativePosition?,
)

/**
 * One row of the Section table. [id] is the FeaturedGroup row the section belongs to; [order] is
 * the key, which AmberAsset.sectionIndex points at.
 */
data class FeaturedSectionRecord(
    @JvmField val id: Long,
    @JvmField val order: Int,
    @JvmField val kind: SectionKind,
    @JvmField val height: Float,
    @JvmField val foreground: ForegroundSettings,
    @JvmField val backgroundColor: Int?,
    @JvmField val destinationUrl: String?,
    @JvmField val bibleApp: BibleApp?,
)

/**
 * An AmberAsset row with the image set or video it points at.
 */
data class DraftPostRecord(
    @JvmField val amberAsset: AmberAsset2,
    @JvmField val imageSet: ImageSetWrapper?,
    @JvmField val video: AccountSettingsInsert?,
)

/**
 * A FeaturedGroup row with its group's Account row and its sections in order.
 */
data class FeaturedGroupPopulated(
    @JvmField val featuredGroup: FeaturedGroupRecord,
    @JvmField val account: Account?,
    @JvmField val sections: List<SectionWrapper>,
)
