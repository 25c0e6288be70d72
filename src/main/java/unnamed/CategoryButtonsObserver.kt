package unnamed

import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.repository.models.emoji.EmojiCategoryKind

/**
 * Keeps the emoji picker's category tabs in step with the list: kind 0 selects the tab of the
 * category now shown, kind 1 clears the tab of the category shown before.
 */
class CategoryButtonsObserver(
    private val categoriesToButtons: Map<EmojiCategoryKind, ImageButton?>,
    private val list: RecyclerView,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val category = value as? EmojiCategoryKind ?: return
        categoriesToButtons[category]?.isSelected = kind == 0
        list.invalidate()
    }
}
