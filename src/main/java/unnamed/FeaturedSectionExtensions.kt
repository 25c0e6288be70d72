package unnamed

import android.content.Context
import com.lansavio.mobile.R
import com.lansavio.repository.models.featuredgroup.settings.section.Section

/** The title a section shows when the group set no custom text: the name of its kind. */
fun Section.getDefaultTitleText(context: Context): String = context.getString(
    when (this) {
        is Section.Announcements -> R.string.title_section_announcements
        is Section.Bible -> R.string.title_section_bible
        is Section.Blog -> R.string.title_section_blog
        is Section.Bulletins -> R.string.title_section_bulletins
        is Section.Directory -> R.string.title_section_directory
        is Section.Events -> R.string.title_section_events
        is Section.LansavioTV -> R.string.title_section_tv
        is Section.Giving -> R.string.title_section_giving
        is Section.Links -> R.string.title_section_links
        is Section.Newsletters -> R.string.title_section_newsletters
        is Section.Photos -> R.string.title_section_photos
        is Section.Prayers -> R.string.title_section_prayers
        is Section.Videos -> R.string.title_section_videos
        else -> R.string.title_section_links
    }
)

/** [value] held within this range: below the start gives the start, above the end gives the end. */
fun ClosedFloatingPointRange<Float>.clamp(value: Float): Float = value.coerceIn(this)

/** [value] held within [range]. */
@JvmName("clampWithin")
fun clamp(range: ClosedFloatingPointRange<Float>, value: Float): Float = range.clamp(value)
