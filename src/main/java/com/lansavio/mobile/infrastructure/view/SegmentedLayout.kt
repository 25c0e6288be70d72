/*
 * Shows two labelled segments with optional avatars and slides a card behind the selected one,
 * setting that segment's label in the semibold font. Widths depend on layout, so init waits for a
 * layout pass and makes both segments equally wide. It then marks the view laid out, applies any
 * selection stored in pendingSelectedSegment and only then attaches the click listeners. Taps
 * before that point do nothing, and listener fires only for taps, not for selections set in code.
 */
package com.lansavio.mobile.infrastructure.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import coil.load
import com.lansavio.mobile.R
import com.google.android.material.card.MaterialCardView

/**
 * A two-segment control.
 */
class SegmentedLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Holds a selection requested before layout finished; it is applied once laidOut becomes true.
     */
    private var pendingSelectedSegment: Int? = null

    /**
     * Gates the selectedSegment setter, since the card's width is needed to position it.
     */
    private var laidOut = false

    /**
     * Receives START_SEGMENT or END_SEGMENT after the selection has already moved.
     */
    var listener: ((Int) -> Unit)? = null

    private val startLayout: ViewGroup
    private val endLayout: ViewGroup
    private val startTextView: TextView
    private val endTextView: TextView
    private val startAvatarView: ImageView
    private val endAvatarView: ImageView
    private val backgroundView: MaterialCardView

    var selectedSegment: Int = 0
        set(value) {
            // Before layout only the request is stored, so reading selectedSegment still returns
            // the earlier value until it is applied.
            if (!laidOut) {
                pendingSelectedSegment = value
                return
            }

            // Shifting the card by its own width moves it from the start position to the end one;
            // a card 120 px wide ends at translationX 120. Any other value leaves the card where
            // it is.
            val translateLeft = backgroundView.width.toFloat()
            when (value) {
                START_SEGMENT -> backgroundView.translationX = 0f
                END_SEGMENT -> backgroundView.translationX = translateLeft
            }

            field = value

            // Fonts are resolved on every assignment; the selected label then gets the semibold
            // one and the other label the regular one.
            val typefaceBold = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
            val typefaceRegular = ResourcesCompat.getFont(context, R.font.source_sans_pro)

            if (typefaceBold != null || typefaceRegular != null) {
                when (selectedSegment) {
                    START_SEGMENT -> {
                        startTextView.typeface = typefaceBold
                        endTextView.typeface = typefaceRegular
                    }
                    END_SEGMENT -> {
                        startTextView.typeface = typefaceRegular
                        endTextView.typeface = typefaceBold
                    }
                }
            }
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_segmented_control, this, true)

        backgroundView = requireViewById(R.id.segment_background_view)
        startTextView = requireViewById(R.id.segment_textview_start)
        endTextView = requireViewById(R.id.segment_textview_end)
        startLayout = requireViewById(R.id.segment_layout_start)
        endLayout = requireViewById(R.id.segment_layout_end)
        startAvatarView = requireViewById(R.id.segment_avatar_start)
        endAvatarView = requireViewById(R.id.segment_avatar_end)

        // Reads the labels set in XML; the TypedArray must be recycled after reading, as done
        // below.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedLayout, 0, 0)

        // Indices follow the order of R.styleable.SegmentedLayout: 1 is the start label, 0 the end
        // label.
        a.getString(1)?.let { startTextView.text = it }
        a.getString(0)?.let { endTextView.text = it }

        a.recycle()

        val segmentContainer = requireViewById<ViewGroup>(R.id.segment_container)

        // Both branches end the same way: widths are equalized, and once a layout with no pending
        // request is seen, laidOut is set, the pending selection applied and click listeners
        // attached.
        when {
            // Already drawn and has final layout
            segmentContainer.isLaidOut && !segmentContainer.isLayoutRequested -> {
                equalizeSegmentWidths()
                // equalizeSegmentWidths assigns new layoutParams, which requests another layout,
                // so this check usually fails and setup is deferred to the next pass.
                if (segmentContainer.isLaidOut && !segmentContainer.isLayoutRequested) {
                    laidOut = true

                    if (pendingSelectedSegment != null) {
                        selectedSegment = pendingSelectedSegment!!
                    }

                    setSegmentClickListeners()
                } else {
                    segmentContainer.doOnNextLayout {
                        laidOut = true

                        if (pendingSelectedSegment != null) {
                            selectedSegment = pendingSelectedSegment!!
                        }

                        setSegmentClickListeners()
                    }
                }
            }
            else -> {
                // Wait for the next layout pass to equalize the segment widths once they are known
                segmentContainer.doOnNextLayout {
                    equalizeSegmentWidths()
                    // Same check as above: the width change usually requests one more layout,
                    // which the nested callback waits for.
                    if (segmentContainer.isLaidOut && !segmentContainer.isLayoutRequested) {
                        laidOut = true

                        if (pendingSelectedSegment != null) {
                            selectedSegment = pendingSelectedSegment!!
                        }

                        setSegmentClickListeners()
                    } else {
                        segmentContainer.doOnNextLayout {
                            laidOut = true

                            if (pendingSelectedSegment != null) {
                                selectedSegment = pendingSelectedSegment!!
                            }

                            setSegmentClickListeners()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the image with Coil; a null placeholderResource leaves the placeholder unset.
     */
    fun loadEndAvatar(uri: String?, @DrawableRes placeholderResource: Int?) {
        endAvatarView.load(uri) {
            placeholderResource?.let { placeholder(it) }
        }
    }

    fun loadStartAvatar(uri: String?, @DrawableRes placeholderResource: Int?) {
        startAvatarView.load(uri) {
            placeholderResource?.let { placeholder(it) }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Gray out the background when disabled.
        if (!enabled) {
            // A disabled control also ignores segment taps, through the isEnabled check in
            // setSegmentClickListeners.
            backgroundView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray1))
        }
    }

    private fun equalizeSegmentWidths() {
        // Uses the wider segment for both: widths of 80 and 120 px both become 120.
        val maxWidth = maxOf(startLayout.width, endLayout.width)

        // Set that width on both so they can be equal sized.
        val startParams = startLayout.layoutParams
        startParams.width = maxWidth
        startLayout.layoutParams = startParams

        val endParams = endLayout.layoutParams
        endParams.width = maxWidth
        endLayout.layoutParams = endParams
    }

    private fun setSegmentClickListeners() {
        startLayout.setOnClickListener {
            // Taps while disabled neither move the selection nor notify the listener.
            if (isEnabled) {
                selectedSegment = START_SEGMENT
                listener?.invoke(START_SEGMENT)
            }
        }
        endLayout.setOnClickListener {
            if (isEnabled) {
                selectedSegment = END_SEGMENT
                listener?.invoke(END_SEGMENT)
            }
        }
    }

    companion object {
        /**
         * These are the two values selectedSegment acts on and listener receives.
         */
        const val START_SEGMENT = 0
        const val END_SEGMENT = 1
    }
}
