/*
 * Displays an AmberAsset either as a plain image or as a file card with a preview, border, file
 * name and icon, sized from the asset's reported dimensions. The constructor inflates the layout
 * and reads four styled attributes that later steer sizing and file-name visibility. bind first
 * resets every property either branch may change, then loads the image through Coil and calls
 * applyImageDimension. That method turns a width and height into a constraint ratio capped by
 * maxImageHeight or, without dimensions, falls back to wrap-content sizing. Binding a File also
 * reports a usage event on every call.
 */
package com.lansavio.mobile.infrastructure.media

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import coil.transform.RoundedCornersTransformation
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.Dimension
import unnamed.UsageReporter

class AmberAssetView : ConstraintLayout {

    private val container: ConstraintLayout
    private val imageAsset: ImageView
    private val fileNameText: TextView
    private val fileIcon: ImageView
    
    /**
     * Only consulted for File assets; ImageSet binds always leave the name hidden.
     */
    private var showFileName: Boolean
    /**
     * Measured in pixels by getDimension; the Float.MAX_VALUE default becomes Int.MAX_VALUE
     * through toInt, which leaves the height effectively uncapped.
     */
    private var maxImageHeight: Float
    /**
     * When true, applyImageDimension returns at once and the image keeps the zero width and height
     * that bind set.
     */
    private var noImageResize: Boolean = false
    private var matchParentWidth: Boolean = false

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_amber_asset, this, true)
        container = requireViewById(root, R.id.container)
        imageAsset = requireViewById(root, R.id.image_asset)
        fileNameText = requireViewById(root, R.id.text_file_name)
        fileIcon = requireViewById(root, R.id.icon_file)
        showFileName = true
        maxImageHeight = Float.MAX_VALUE

        // The indexes 0 to 3 refer to positions in R.styleable.AmberAssetView. Values not set in
        // XML keep the defaults assigned above.
        context.withStyledAttributes(attributes, R.styleable.AmberAssetView) {
            noImageResize = getBoolean(2, noImageResize)
            matchParentWidth = getBoolean(1, matchParentWidth)
            showFileName = getBoolean(0, showFileName)
            maxImageHeight = getDimension(3, maxImageHeight)
        }
    }

    fun bind(
        asset: AmberAsset,
        usageReporter: UsageReporter,
    ) {
        // Every property the branches below may set is reset first, so a view bound earlier to a
        // File does not keep its border, tint, name or icon when bound to an ImageSet.
        container.foreground = null
        imageAsset.foreground = null
        fileNameText.isVisible = false
        fileIcon.isVisible = false
        // Zero width and height mean match-constraint in ConstraintLayout, so the size comes from
        // constraints and from any ratio set later.
        imageAsset.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = 0
            width = 0
            dimensionRatio = null
        }

        when (asset) {
            is AmberAsset.ImageSet -> {
                val image = asset.small
                imageAsset.load(image.uri) {
                    if (image.dimension != null) {
                        placeholder(R.color.gray5)
                    }
                }
                applyImageDimension(image.dimension)
            }
            is AmberAsset.File -> {
                val image = asset.preview
                if (image != null) {
                    applyImageDimension(image.dimension)
                }

                imageAsset.foreground = ContextCompat.getDrawable(context, R.drawable.background_rounded_top_corners)
                // An alpha of 10 out of 255 tints the rounded-top foreground into a faint black
                // overlay over the preview.
                imageAsset.foregroundTintList = ColorStateList.valueOf(Color.argb(10, 0, 0, 0))
                imageAsset.load(image?.uri) {
                    if (image?.dimension != null) {
                        placeholder(R.color.gray5)
                    }
                    val cornerRadius = resources.getDimension(R.dimen.rounded_corner_radius)
                    // The preview is cropped anchored to the top, then only its top two corners
                    // are rounded, matching the shape of the foreground drawable set above.
                    transformations(
                        CropTransformation(CropTransformation.CropType.TOP),
                        RoundedCornersTransformation(topLeft = cornerRadius, topRight = cornerRadius),
                    )
                }

                container.foreground = ContextCompat.getDrawable(context, R.drawable.border_rounded_gray_5)
                fileNameText.isVisible = showFileName
                fileNameText.text = asset.name
                fileIcon.isVisible = true

                usageReporter.trackWithProperties(UsageEvent.NAVIGATION_SHOW_AMBER_FILE, mapOf("fileKind" to asset.kind.toString()))
            }
        }
    }

    private fun applyImageDimension(dimension: Dimension?) {
        if (noImageResize) {
            return
        }
        if (dimension != null) {
            imageAsset.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // "H" makes the height follow the width: a 1600 by 900 image gives "H,1600:900",
                // so at 320 px wide the view is 180 px tall unless matchConstraintMaxHeight is
                // lower.
                dimensionRatio = "H,${dimension.width}:${dimension.height}"
                matchConstraintMaxHeight = maxImageHeight.toInt()

                if (matchParentWidth) {
                    // The set is cloned from the container's current constraints, so applying it
                    // changes only the image's removed bottom constraint.
                    val set = ConstraintSet()
                    set.clone(container)
                    set.clear(R.id.image_asset, ConstraintSet.BOTTOM)
                    set.applyTo(container)

                    width = LayoutParams.MATCH_PARENT
                }
            }
        } else {
            // If no dimensions are found then just use maxImageHeight to best determine the image placeholder itself
            imageAsset.maxHeight = maxImageHeight.toInt()
            // Only the height switches to wrap content here; the width keeps the match-constraint
            // zero from bind.
            imageAsset.updateLayoutParams {
                height = LayoutParams.WRAP_CONTENT
            }
            container.updateLayoutParams {
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

}
