package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.lansavio.mobile.R
import com.lansavio.repository.models.assets.preview.Preview
import unnamed.BindingAction
import unnamed.LinkUtils

/**
 * The card that shows a link preview: image, title, description and the shortened URL. Setting
 * [preview] binds it (through BindingAction); the close button calls [removeListener].
 */
open class UrlPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val image: ImageView
    val title: TextView
    val description: TextView
    val url: TextView

    /** Wide previews show a 16:9 image and no description. */
    var isWide: Boolean = false

    var removeListener: (() -> Unit)? = null

    private val previewProperty = BindingAction(null, null, this)

    var preview: Preview?
        get() = previewProperty.getValue(this, ::preview) as Preview?
        set(value) = previewProperty.setValue(this, ::preview, value)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_url_preview, this, true)
        image = ViewCompat.requireViewById(this, R.id.image_url_preview)
        title = ViewCompat.requireViewById(this, R.id.label_url_preview_title)
        description = ViewCompat.requireViewById(this, R.id.label_url_preview_description)
        url = ViewCompat.requireViewById(this, R.id.label_url_preview_url)
        ViewCompat.requireViewById<ImageView>(this, R.id.button_remove_url_preview).setOnClickListener {
            removeListener?.invoke()
        }
    }

    /** Opens the previewed URL outside the app; onError runs when nothing can open it. */
    fun openUrl(context: Context, onError: () -> Unit) {
        val preview = preview ?: return
        LinkUtils.openUriOrFallback(Uri.parse(preview.url), context, onError)
    }

    companion object {
        /** Strips the scheme and a leading "www." from the URL shown under the title. */
        @JvmField
        val urlFormatter = Regex("^(https?://)?(www\\.)?")
    }
}
