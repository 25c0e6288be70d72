package unnamed

import com.lansavio.repository.models.emoji.EmojiCategoryKind

/**
 * The emoji of one category, in table order, as EmojiDao.queryCategories groups them.
 */
data class EmojiCategory(
    @JvmField val kind: EmojiCategoryKind,
    @JvmField val items: List<EmojiData>,
)
