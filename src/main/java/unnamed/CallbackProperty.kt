package unnamed

import com.lansavio.mobile.posts.composer.article.EditArticlePostViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The observable fields of the article editor (target 2, title 0, caption 1): each change of one
 * re-checks whether the edited article can be saved.
 */
internal class CallbackProperty<T>(
    initialValue: T,
    @Suppress("UNUSED_PARAMETER") originalValue: T,
    private val viewModel: EditArticlePostViewModel,
    private val kind: Int,
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        viewModel.updateCanSave()
    }
}
