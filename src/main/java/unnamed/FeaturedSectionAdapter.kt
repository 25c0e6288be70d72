/*
 * Renders each featured-group section as a card. Its background, foreground text and icon,
 * corners, dividers and spacing come from the section plus the group's shared settings.
 * onBindViewHolder works top to bottom: background image and colour overlay, then foreground
 * alignment through a ConstraintSet on the content container, then the foreground kind. The holder
 * binds text and icon, and their relative constraints are rewired when both show. Because holders
 * are recycled, each bind resets some visibility and the icon margins before applying new values.
 * Card shape and size come last, partly deferred to doOnPreDraw so measured sizes are known.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import com.lansavio.mobile.R
import com.lansavio.repository.models.featuredgroup.settings.Layout
import com.lansavio.repository.models.featuredgroup.settings.RowStyle
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment

/**
 * A single SettingsKind.Custom is shared by the adapter and every holder it creates, so layout,
 * row style and text sizing are the same for all sections in the group.
 */
class FeaturedSectionAdapter(val groupPreferences: SettingsKind.Custom) : DiffingAdapter<Section, FeaturedSectionAdapter.SectionViewHolder>(SectionDiffCallback.INSTANCE) {

    /**
     * Holds null until a caller assigns a listener.
     */
    var clickListener: ((Section) -> Unit)? = null

    /**
     * There is one layout for every position, and each holder receives the same group settings
     * used later by bindText.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(R.layout.list_item_featured_group_section, parent, false)
                .let { SectionViewHolder(it, groupPreferences) }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = differ.currentList[position]
        val context = holder.itemView.context
        val resources = context.resources

        // init views
        val bg = holder.itemView.requireViewById<ImageView>(R.id.image_background)
        val bgOverlay = holder.itemView.requireViewById<View>(R.id.image_overlay)
        // Visibility is set on every bind, so a recycled holder hides an image or overlay the new
        // section lacks. The image view shows whenever backgroundImage is set, even when it has no
        // large variant to load.
        bg.isVisible = section.backgroundImage != null
        bgOverlay.isVisible = section.backgroundColor != null

        // Background image
        section.backgroundImage?.let {
            // Only the large variant is loaded, through Coil's load extension on the ImageView.
            it.large?.let { img ->
                bg.load(img.uri)
            }
        }

        // Overlay
        section.backgroundColor?.let {
            // The colour value is wrapped in a ColorDrawable that covers the overlay view.
            bgOverlay.background = ColorDrawable(it)
        }

        // Content
        val container = holder.itemView.requireViewById<ConstraintLayout>(R.id.container_section_content)
        val containerForeground = holder.itemView.requireViewById<ConstraintLayout>(R.id.container_foreground)
        val textTitle = holder.itemView.requireViewById<TextView>(R.id.title_foreground)
        val imageIcon = holder.itemView.requireViewById<ImageView>(R.id.image_foreground_icon)

        // With a null alignment the content container's constraints are left untouched.
        section.foreground.alignment?.let {
            val set = ConstraintSet().apply {
                clone(container)
                // The alignment's column picks the horizontal bias, and its row picks the vertical
                // one below. BOTTOM_RIGHT gives 1f and 1f, pushing the foreground into the
                // bottom-right corner, while CENTER gives 0.5f and 0.5f.
                val horizontalBias = when (it) {
                    SectionAlignment.TOP_LEFT,
                    SectionAlignment.CENTER_LEFT,
                    SectionAlignment.BOTTOM_LEFT -> 0f
                    SectionAlignment.TOP_CENTER,
                    SectionAlignment.CENTER,
                    SectionAlignment.BOTTOM_CENTER -> .5f
                    SectionAlignment.TOP_RIGHT,
                    SectionAlignment.CENTER_RIGHT,
                    SectionAlignment.BOTTOM_RIGHT -> 1f
                }
                setHorizontalBias(containerForeground.id, horizontalBias)

                val verticalBias = when (it) {
                    SectionAlignment.TOP_LEFT,
                    SectionAlignment.TOP_CENTER,
                    SectionAlignment.TOP_RIGHT -> 0f
                    SectionAlignment.CENTER_LEFT,
                    SectionAlignment.CENTER,
                    SectionAlignment.CENTER_RIGHT -> .5f
                    SectionAlignment.BOTTOM_LEFT,
                    SectionAlignment.BOTTOM_CENTER,
                    SectionAlignment.BOTTOM_RIGHT -> 1f
                }
                // The vertical bias is written directly into the cloned constraint of the
                // foreground container.
                getConstraint(containerForeground.id).layout.verticalBias = verticalBias
            }
            // Both biases reach the layout only here, after being set on the clone.
            set.applyTo(container)
        }

        // remove spacing between icon and text
        imageIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The TextAndIcon case below adds a start or end margin, so both are cleared first.
            // Otherwise a recycled holder would carry that gap into an icon-only or differently
            // placed row.
            marginStart = 0
            marginEnd = 0
        }

        // A recycled holder may come from a hidden foreground, so the container is shown first.
        containerForeground.isVisible = true
        when (val kind = section.foreground.kind) {
            is ForegroundKind.Hidden -> {
                // Hidden collapses the whole foreground, text and icon together.
                containerForeground.isGone = true
            }
            is ForegroundKind.Icon -> {
                // bindIcon makes the icon visible again in case a previous bind hid it.
                holder.bindIcon(kind, section)

                // hide text
                textTitle.isGone = true
            }
            is ForegroundKind.Text -> {
                // Text and TextAndIcon require a non-null alignment; the !! throws otherwise.
                holder.bindText(kind, section, section.foreground.alignment!!)

                //hide icon
                imageIcon.isGone = true
            }
            is ForegroundKind.TextAndIcon -> {
                // Both children are bound first, and each sets itself visible, before their
                // constraints are rebuilt.
                holder.bindText(kind.text, section, section.foreground.alignment!!)
                holder.bindIcon(kind.icon, section)

                // The clone starts from the foreground container's current constraints, and only
                // the connections named below are replaced.
                val constraintSet = ConstraintSet().apply {
                    clone(containerForeground)

                    // A centre alignment is neither left nor right, so the icon's horizontal bias
                    // stays at whatever the cloned set holds.
                    val isLeft = section.foreground.alignment == SectionAlignment.TOP_LEFT ||
                            section.foreground.alignment == SectionAlignment.CENTER_LEFT ||
                            section.foreground.alignment == SectionAlignment.BOTTOM_LEFT

                    val isRight = section.foreground.alignment == SectionAlignment.TOP_RIGHT ||
                            section.foreground.alignment == SectionAlignment.CENTER_RIGHT ||
                            section.foreground.alignment == SectionAlignment.BOTTOM_RIGHT

                    when (kind.iconRelativePosition) {
                        // Here the icon's top is tied to the text's bottom, so the icon sits under
                        // the text; ABOVE does the reverse.
                        IconRelativePosition.BELOW -> {
                            // The icon's start and end are tied to the text's start and end, so it
                            // is positioned within the text's width. Bias 0f lines its start up
                            // with the text's start, and 1f lines its end up with the text's end.
                            connect(imageIcon.id, ConstraintSet.START, textTitle.id, ConstraintSet.START)
                            connect(imageIcon.id, ConstraintSet.TOP, textTitle.id, ConstraintSet.BOTTOM)
                            connect(imageIcon.id, ConstraintSet.END, textTitle.id, ConstraintSet.END)
                            connect(imageIcon.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                            connect(textTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            connect(textTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(textTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            // Text and icon are tied to each other top to bottom between the
                            // parent's top and bottom, stacking them vertically.
                            connect(textTitle.id, ConstraintSet.BOTTOM, imageIcon.id, ConstraintSet.TOP)

                            if (isLeft) {
                                setHorizontalBias(imageIcon.id, 0f)
                            } else if (isRight) {
                                setHorizontalBias(imageIcon.id, 1f)
                            }
                        }
                        IconRelativePosition.ABOVE -> {
                            connect(imageIcon.id, ConstraintSet.START, textTitle.id, ConstraintSet.START)
                            connect(imageIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(imageIcon.id, ConstraintSet.END, textTitle.id, ConstraintSet.END)
                            // Mirrors BELOW: the icon sits between the parent top and the text,
                            // and the text's bottom is tied to the parent bottom.
                            connect(imageIcon.id, ConstraintSet.BOTTOM, textTitle.id, ConstraintSet.TOP)

                            connect(textTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            connect(textTitle.id, ConstraintSet.TOP, imageIcon.id, ConstraintSet.BOTTOM)
                            connect(textTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            connect(textTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                            if (isLeft) {
                                setHorizontalBias(imageIcon.id, 0f)
                            } else if (isRight) {
                                setHorizontalBias(imageIcon.id, 1f)
                            }
                        }
                        // This forms a horizontal chain: parent start, icon, text, parent end. The
                        // icon's top and bottom are tied to the text's, which centres it
                        // vertically on the text.
                        IconRelativePosition.LEFT -> {
                            connect(imageIcon.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            connect(imageIcon.id, ConstraintSet.TOP, textTitle.id, ConstraintSet.TOP)
                            connect(imageIcon.id, ConstraintSet.END, textTitle.id, ConstraintSet.START)
                            connect(imageIcon.id, ConstraintSet.BOTTOM, textTitle.id, ConstraintSet.BOTTOM)

                            connect(textTitle.id, ConstraintSet.START, imageIcon.id, ConstraintSet.END)
                            connect(textTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(textTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            connect(textTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        }
                        // Mirror of LEFT: parent start, text, icon, parent end, with the icon
                        // vertically centred on the text.
                        IconRelativePosition.RIGHT -> {
                            connect(imageIcon.id, ConstraintSet.START, textTitle.id, ConstraintSet.END)
                            connect(imageIcon.id, ConstraintSet.TOP, textTitle.id, ConstraintSet.TOP)
                            connect(imageIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            connect(imageIcon.id, ConstraintSet.BOTTOM, textTitle.id, ConstraintSet.BOTTOM)

                            connect(textTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            connect(textTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(textTitle.id, ConstraintSet.END, imageIcon.id, ConstraintSet.START)
                            connect(textTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        }
                    }
                }
                constraintSet.applyTo(containerForeground)

                // getDimension returns pixels as a float, and toInt truncates it, so 16.5 becomes
                // 16.
                val iconMargin = context.resources.getDimension(R.dimen.screen_margin)
                imageIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    when(kind.iconRelativePosition) {
                        // LEFT puts the gap after the icon and RIGHT puts it before; ABOVE and
                        // BELOW add none, relying on the reset made earlier in this bind.
                        IconRelativePosition.LEFT -> marginEnd = iconMargin.toInt()
                        IconRelativePosition.RIGHT -> marginStart = iconMargin.toInt()
                        else -> {}
                    }
                }
            }
        }

        // Card
        val isGrid = groupPreferences.layout == Layout.GRID
        val isCircle = groupPreferences.rowStyle == RowStyle.CIRCLE
        val sectionCard = holder.itemView.requireViewById<CardView>(R.id.container_section)
        // Radius and margins are only changed by some styles, so a style that leaves them alone
        // keeps the values the layout or an earlier bind set.
        when (groupPreferences.rowStyle) {
            // A rounded card keeps the radius it has in the layout.
            RowStyle.ROUNDED_CARD -> {}
            RowStyle.CARD -> {
                // CARD keeps the layout's margins but removes the corner rounding.
                sectionCard.radius = 0f
            }
            RowStyle.FILL -> {
                // FILL drops all card margins and rounding so cells touch, and dividers are drawn
                // instead.
                sectionCard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0)
                }
                sectionCard.radius = 0f

                holder.itemView.requireViewById<View>(R.id.divider_bottom).visibility = View.VISIBLE
                // In a grid, even adapter positions (0, 2, 4) show the end divider and odd ones
                // hide it. NO_POSITION is -1, and -1 % 2 is -1, so it hides the divider too.
                if (isGrid && holder.bindingAdapterPosition % 2 == 0) {
                    holder.itemView.requireViewById<View>(R.id.divider_end).visibility = View.VISIBLE
                } else {
                    holder.itemView.requireViewById<View>(R.id.divider_end).visibility = View.GONE
                }
            }
            RowStyle.CIRCLE -> {
                // The block runs once just before the next draw, after measuring, so
                // measuredHeight is real. A 120px-tall card gets a 60px radius, which rounds its
                // ends fully.
                sectionCard.doOnPreDraw {
                    // Determine height of card so we can set the radius appropriately
                    sectionCard.radius = sectionCard.measuredHeight / 2f
                }
            }
        }

        // Height
        val rowHeightMin = resources.getDimension(R.dimen.featured_group_row_height_min)
        val rowHeightMax = resources.getDimension(R.dimen.featured_group_row_height_max)
        holder.setConstraintMargin(
            holder.itemView as ConstraintLayout,
            R.id.container_section,
            (rowHeightMin .. rowHeightMax).clamp(section.height).toInt()
        )

        // Set height to width for grids that are not circles
        if (isGrid && !isCircle) {
            // After measuring, the height is set to the measured width, making grid cells square.
            // Circle rows are skipped because their radius is derived from the height.
            sectionCard.doOnPreDraw {
                sectionCard.updateLayoutParams {
                    height = sectionCard.measuredWidth
                }
            }
        }

        // Setup click
        container.setOnClickListener(ClickActionListener(this@FeaturedSectionAdapter, section))
    }

    /**
     * Keeps the group settings so bindText can pick list or grid text sizes without asking the
     * adapter.
     */
    class SectionViewHolder(
        val root: View,
        private val groupPreferences: SettingsKind.Custom
    ) : RecyclerView.ViewHolder(root) {
        companion object {
            /**
             * Matches the default view type 0, since the adapter does not override
             * getItemViewType.
             */
            const val VIEW_TYPE_SECTION = 0
        }


        /**
         * Makes the title visible, undoing a hide from an earlier bind. It then sets text, colour,
         * alignment, optional shadow and a size limited to the layout's range.
         */
        fun bindText(textKind: ForegroundKind.Text, section: Section, alignment: SectionAlignment) {
            itemView.requireViewById<TextView>(R.id.title_foreground).apply {
                isVisible = true

                // customText wins; without it the section supplies its own default title.
                text = textKind.customText ?: section.getDefaultTitleText(context)
                setTextColor(textKind.color)

                // alignment
                textAlignment = when (alignment) {
                    SectionAlignment.TOP_LEFT,
                    SectionAlignment.CENTER_LEFT,
                    SectionAlignment.BOTTOM_LEFT -> View.TEXT_ALIGNMENT_TEXT_START
                    SectionAlignment.TOP_CENTER,
                    SectionAlignment.CENTER,
                    SectionAlignment.BOTTOM_CENTER -> View.TEXT_ALIGNMENT_CENTER
                    SectionAlignment.TOP_RIGHT,
                    SectionAlignment.CENTER_RIGHT,
                    SectionAlignment.BOTTOM_RIGHT -> View.TEXT_ALIGNMENT_TEXT_END
                }

                // shadow
                textKind.shadowColor?.let {
                    val shadowRadius = context.resources.getDimension(R.dimen.featured_group_text_shadow_radius)
                    // The same dimension is used as blur radius and as both x and y offset, so the
                    // shadow falls down and to the end by that amount.
                    setShadowLayer(shadowRadius, shadowRadius, shadowRadius, it)
                }

                // text size
                val (minDimension, maxDimension) = if (groupPreferences.layout == Layout.LIST && groupPreferences.rowStyle != RowStyle.CIRCLE) {
                    context.resources.let { it.getDimension(R.dimen.featured_group_text_size_list_min) to it.getDimension(R.dimen.featured_group_text_size_list_max) }
                } else {
                    context.resources.let { it.getDimension(R.dimen.featured_group_text_size_grid_min) to it.getDimension(R.dimen.featured_group_text_size_grid_max) }
                }
                // The size is passed in pixels, because the min and max come from getDimension,
                // which already converts to pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (minDimension .. maxDimension).clamp(textKind.size))
            }
        }

        /**
         * Makes the icon visible, picks a drawable from the section's subtype and tints it with
         * the icon kind's colour.
         */
        fun bindIcon(iconKind: ForegroundKind.Icon, section: Section) {
            itemView.requireViewById<ImageView>(R.id.image_foreground_icon).apply {
                isVisible = true

                // image
                val icon = when (section) {
                    is Section.Bible -> R.drawable.ic_bible_study
                    is Section.Blog -> R.drawable.ic_article
                    is Section.Bulletins -> R.drawable.ic_bulletin
                    is Section.Events -> R.drawable.ic_calendar
                    is Section.Directory -> R.drawable.ic_directory
                    is Section.LansavioTV -> R.drawable.ic_tv
                    is Section.Giving -> R.drawable.ic_giving
                    is Section.Links -> null // links have no default icon
                    is Section.Photos -> R.drawable.ic_photo
                    is Section.Announcements -> R.drawable.ic_announcement
                    is Section.Newsletters -> R.drawable.ic_newsletter
                    is Section.Prayers -> R.drawable.ic_prayer
                    is Section.Videos -> R.drawable.ic_video
                    else -> null
                }
                // Links have no default drawable, so their icon is cleared.
                icon?.let { load(it) } ?: run { clear(); setImageDrawable(null) }

                // tint
                imageTintList = ColorStateList.valueOf(iconKind.color)
            }
        }

        /**
         * Clones the layout, changes only the top margin of the given view's constraint and
         * applies the set back, leaving every other constraint as it was.
         */
        fun setConstraintMargin(constraintLayout: ConstraintLayout, viewId: Int, topMargin: Int) {
            val constraintSet = ConstraintSet().apply {
                clone(constraintLayout)
                getConstraint(viewId).layout.topMargin = topMargin
            }
            constraintSet.applyTo(constraintLayout)
        }
    }
}
