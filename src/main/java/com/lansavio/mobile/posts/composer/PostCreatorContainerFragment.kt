package com.lansavio.mobile.posts.composer

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansavio.mobile.R
import com.lansavio.repository.models.post.PostKind
import unnamed.MultiCallback
import unnamed.PostCreatorPagerAdapter
import unnamed.ServiceLocator

/**
 * The post composer: one tab per kind of post (regular, prayer, for sale, announcement, article),
 * opened at the kind given under `post_kind`, and the post button. Posting hands the selected
 * destination and author kind to the screen of the kind shown, through [viewModel].
 */
class PostCreatorContainerFragment(factory: ServiceLocator) : Fragment(R.layout.fragment_post_creator_container) {

    val viewModel: PostEditorContainerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    /** The tab icons and titles, in the order of PostCreatorPagerAdapter's pages. */
    val postKindIcons = listOf(
        R.drawable.ic_post_kind_regular,
        R.drawable.ic_prayer,
        R.drawable.ic_post_kind_for_sale,
        R.drawable.ic_announcement,
        R.drawable.ic_article,
    )
    val postKindTitles = listOf(
        R.string.label_post_kind_regular,
        R.string.label_post_kind_prayer,
        R.string.label_post_kind_for_sale,
        R.string.label_post_kind_announcement,
        R.string.label_post_kind_article,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postKind = arguments?.getSerializable("post_kind") as? PostKind ?: PostKind.REGULAR
        viewModel.state.value = postKind

        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.pager_post_kinds)
        pager.adapter = PostCreatorPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(ViewCompat.requireViewById<TabLayout>(view, R.id.tabs_post_kinds), pager, MultiCallback(this)).attach()
        if (savedInstanceState == null) {
            pager.setCurrentItem(pageOf(postKind), false)
        }

        ViewCompat.requireViewById<MaterialButton>(view, R.id.button_post).apply {
            setOnClickListener { post() }
            // Each kind's screen says on resume whether what it holds can be posted.
            viewModel.isPosting.observe(viewLifecycleOwner) { isEnabled = it == true }
        }
    }

    /** Posting needs a destination; without one the user is asked to choose it. */
    private fun post() {
        val group = viewModel.selectedGroup.value
        if (group == null) {
            view?.let { Snackbar.make(it, R.string.label_no_destination, Snackbar.LENGTH_LONG).show() }
            return
        }
        viewModel.navigation.value = group.id to viewModel.resolveAccountKind()
    }

    private fun pageOf(kind: PostKind): Int = when (kind) {
        PostKind.PRAYER -> 1
        PostKind.FOR_SALE -> 2
        PostKind.ANNOUNCEMENT -> 3
        PostKind.ARTICLE -> 4
        else -> 0
    }
}
