/*
 * Delegated property that pushes each newly assigned value into a view or a model. The constructor
 * that runs sets kind, which picks the branch in afterChange: 0 binds a Preview to a UrlPreview's
 * image, title, description and url views, and 1 formats a number as price text on a
 * PostDraftModel. Nothing is bound until the property is assigned, because ObservableProperty
 * calls afterChange only on set.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.view.UrlPreview
import com.lansavio.repository.models.assets.preview.Preview
import java.text.NumberFormat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BindingAction : ObservableProperty<Any?> {
    private val kind: Int
    private val boundValue: Any?
    private val target: Any

    constructor(value: Any?, initialValue: Any?, target: PostDraftModel) : super(initialValue) {
        kind = 1
        boundValue = value
        this.target = target
    }

    /**
     * The UrlPreview form starts from a null Preview whatever arguments it gets, so its views stay
     * unbound until the first assignment.
     */
    constructor(value: Any?, initialValue: Any?, target: UrlPreview) : super(null) {
        kind = 0
        boundValue = null
        this.target = target
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val preview = newValue as Preview?
                val urlPreview = target as UrlPreview
                val linkPreview = preview?.link
                // When the preview or its link is null, no view is touched and the earlier content
                // stays.
                if (linkPreview != null) {
                    val media = linkPreview.image
                    urlPreview.image.visibility = if (media == null) View.GONE else View.VISIBLE
                    if (media != null) {
                        val height = media.height?.toFloat()
                        val width = media.width?.toFloat()
                        val maxRatio = if (urlPreview.isWide) 1.7777778f else 1.3333334f
                        // Ratio is width over height, capped at 16:9 for wide previews and 4:3
                        // otherwise; e.g. a 1200x600 image gives 2.0, shown at 1.7777778 when
                        // wide. A missing dimension makes the cap itself the ratio.
                        val ratio = if (height != null && width != null) minOf(width / height, maxRatio) else maxRatio
                        val layoutParams = urlPreview.image.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = ratio.toString()
                        // The params are assigned back so the view picks up the new
                        // dimensionRatio.
                        urlPreview.image.layoutParams = layoutParams
                        urlPreview.image.load(media.url) {
                            placeholder(R.color.gray5)
                        }
                    }
                    urlPreview.title.visibility = if (linkPreview.title.isNullOrBlank()) View.GONE else View.VISIBLE
                    urlPreview.title.text = linkPreview.title
                    // Wide previews never show the description, even when it has text.
                    urlPreview.description.visibility =
                        if (urlPreview.isWide || linkPreview.description.isNullOrBlank()) View.GONE else View.VISIBLE
                    urlPreview.description.text = linkPreview.description
                    urlPreview.url.text = UrlPreview.urlFormatter.replace(preview.url, "")
                }
            }
            else -> {
                val price = (newValue as Number).toDouble()
                val currencyFormatter = NumberFormat.getInstance()
                // Whole prices print without decimals, e.g. 3.0 becomes "3"; grouping and the
                // fraction limit follow the default locale.
                currencyFormatter.minimumFractionDigits = 0
                (target as PostDraftModel).priceText = currencyFormatter.format(price)
            }
        }
    }
}
