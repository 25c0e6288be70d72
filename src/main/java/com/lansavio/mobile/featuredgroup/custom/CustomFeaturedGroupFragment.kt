/*
 * Builds the screen for a custom featured group from the fragment arguments: the required
 * settings, plus an optional logo URL, alias and directory flag. The logo is loaded with Coil and
 * sized from the settings, and the section list is laid out as a linear list or a two-column grid
 * depending on the layout setting. Rows come from a FeaturedSectionAdapter built from the
 * settings. On each section click the first visible position is stored in the view model, and the
 * next onViewCreated scrolls back to it after the sections are submitted.
 */
package com.lansavio.mobile.featuredgroup.custom

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.repository.models.featuredgroup.settings.Layout
import com.lansavio.repository.models.featuredgroup.settings.RowStyle
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind
import com.lansavio.repository.models.featuredgroup.settings.section.Section
import unnamed.BaseFragment
import coil.Coil
import unnamed.CustomFeaturedGroupViewModel
import unnamed.FeaturedSectionAdapter
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.clamp

/**
 * A fragment that displays the sections of a custom featured group.
 */
internal class CustomFeaturedGroupFragment(
    factory: ServiceLocator,
) : BaseFragment() {

    private val viewModel by viewModels<CustomFeaturedGroupViewModel> { factory }

    var sectionClickListener: ((Section) -> Unit)? = null

    init {
        layoutId = R.layout.fragment_custom_featured_group
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the settings argument is missing, checkNotNull throws an IllegalStateException before
        // any view is touched.
        val settings = checkNotNull(
            arguments?.getParcelable<SettingsKind.Custom>(
                "featured_group_settings_key"
            )
        )
        view.requireViewById<ImageView>(R.id.image_group_logo).apply {
            arguments?.getString("featured_group_avatar_key")?.let { imageUrl ->
                // Load the group logo into this view.
                val imageLoader = Coil.imageLoader(context)
                val requestBuilder = ImageRequestBuilder(context)
                requestBuilder.data(imageUrl)
                requestBuilder.target(this)
                imageLoader.enqueue(requestBuilder.build())
            }

            val logoSize = context.resources.run {
                // The min and max dimension resources, in pixels as getDimension returns them,
                // form the range passed to clamp with the settings' logo size. The result is
                // truncated to an Int and used for both width and height.
                clamp(
                    getDimension(R.dimen.featured_group_logo_size_min)..getDimension(R.dimen.featured_group_logo_size_max),
                    settings.logoSize,
                ).toInt()
            }

            // Assigning layoutParams back to the view makes it request a new layout, so the new
            // size is applied.
            layoutParams = layoutParams.apply {
                width = logoSize
                height = logoSize
            }
        }

        // Set the group alias.
        arguments?.getString("featured_group_alias_key")?.let { alias ->
            view.findViewById<TextView>(R.id.title_group_name)?.text = alias
        }

        // Set sections.
        val sectionsList = view.findViewById<RecyclerView>(R.id.list_sections)

        if (settings.rowStyle == RowStyle.FILL) {
            sectionsList?.setPadding(0, 0, 0, 0)
        }
        val layoutManager = if (settings.layout == Layout.LIST) {
            LinearLayoutManager(sectionsList?.context)
        } else {
            // GridLayoutManager extends LinearLayoutManager, so the click listener can call
            // findFirstVisibleItemPosition with either layout.
            GridLayoutManager(sectionsList?.context, GRID_COL_NUM)
        }
        sectionsList?.layoutManager = layoutManager

        val adapter = FeaturedSectionAdapter(settings)
        // If no item is visible, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION,
        // which is -1.
        adapter.clickListener = { section ->
            // Capture the scroll state when a section is clicked.
            viewModel.scrollPosition = layoutManager.findFirstVisibleItemPosition()

            // Invoke the click listener, if one is set.
            sectionClickListener?.let { it(section) }
        }
        sectionsList!!.adapter = adapter

        // If the directory section is set to not be visible, we need to remove it here.
        val shouldDisplayDirectory =
            arguments?.getBoolean("featured_group_see_directory_key")
        // With no arguments or a missing key, this value is not true, so the directory section is
        // hidden.
        val sections = if (shouldDisplayDirectory == true) {
            settings.sections
        } else {
            settings.sections.filterNot { it is Section.Directory }
        }
        adapter.submitList(sections)

        // This runs after submitList, so the stored position refers to the filtered sections.
        viewModel.scrollPosition?.let { sectionsList.scrollToPosition(it) }
    }

    companion object {
        private const val GRID_COL_NUM = 2
    }
}
