package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute

/**
 * The header levels of the article editor's spinner, in the order normal, H1, H2, H3; position i
 * stands for the i-th level.
 */
class ArticleHeaderLevelAdapter(context: Context) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_spinner_item,
    context.resources.getStringArray(R.array.article_header_levels).toList(),
) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun getHeaderLevelAttributeAt(position: Int): HeaderLevelAttribute = when (position) {
        1 -> HeaderLevelAttribute.H1_HEADER_LEVEL
        2 -> HeaderLevelAttribute.H2_HEADER_LEVEL
        3 -> HeaderLevelAttribute.H3_HEADER_LEVEL
        else -> HeaderLevelAttribute.NORMAL_HEADER_LEVEL
    }
}
