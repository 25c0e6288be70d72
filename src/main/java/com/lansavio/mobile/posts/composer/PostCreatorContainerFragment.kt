package com.lansavio.mobile.posts.composer

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.repository.infrastructure.exceptions.ForbiddenException
import com.lansavio.repository.models.post.PostKind
import kotlinx.coroutines.launch
import unnamed.ImagePickerLauncher
import unnamed.ImagesSelected
import unnamed.LocalImage
import unnamed.MultiCallback
import unnamed.NoMediaSelected
import unnamed.PostCreatorPagerAdapter
import unnamed.ServiceLocator
import unnamed.StagedAssetState
import unnamed.VideoSelected

/**
 * The post composer: one tab per kind of post (regular, prayer, for sale, announcement, article),
 * opened at the kind given under `post_kind`, the add-media and mention buttons and the post button.
 * Posting hands the selected destination and author kind to the screen of the kind shown, through
 * [viewModel]; that screen reports the outcome back through [onPostCreated] or [onPostFailed].
 */
class PostCreatorContainerFragment(factory: ServiceLocator) : Fragment(R.layout.fragment_post_creator_container) {

    val viewModel: PostEditorContainerViewModel by navGraphViewModels(R.id.graph_post_composer) { factory }

    /** The shared view model as the injector builds it for the composer: it keeps the draft. */
    private val creatorViewModel: PostCreatorContainerViewModel get() = viewModel as PostCreatorContainerViewModel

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

    /** Set once the post is created, so leaving the composer then keeps no draft. */
    private var isPosted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postKind = arguments?.getSerializable("post_kind") as? PostKind ?: PostKind.REGULAR
        viewModel.state.value = postKind
        // Text shared from another app starts the body, unless the draft already has one.
        arguments?.getString("shared_text")?.takeIf { savedInstanceState == null }?.let { creatorViewModel.sharedText = it }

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

        // Images picked or pasted wait here until they are uploaded for the destination.
        viewModel.pendingAsset.observe(viewLifecycleOwner) { pending ->
            pending ?: return@observe
            viewModel.pendingAsset.value = null
            val staged = if (pending.ownerId == null) pending.copy(ownerId = viewModel.selectedGroup.value?.id) else pending
            viewLifecycleOwner.lifecycleScope.launch { viewModel.uploadAsset(staged) }
        }

        ViewCompat.requireViewById<ImageButton>(view, R.id.button_add_media).apply {
            val mediaChooser = ImagePickerLauncher(this@PostCreatorContainerFragment, MediaChooserType.ANY, true) { result ->
                val ownerId = viewModel.selectedGroup.value?.id
                when (result) {
                    is ImagesSelected -> result.uris.forEach { uri ->
                        viewModel.pendingAsset.value = StagedAssetState(LocalImage(uri.toString(), null), ownerId = ownerId)
                    }
                    is VideoSelected -> viewModel.uploadLocalUri(result.uris.first().toString(), null)
                    is NoMediaSelected -> {}
                }
            }
            setOnClickListener { mediaChooser() }
            // The kinds that take media (regular, prayer, for sale) show the button.
            viewModel.searchResults.observe(viewLifecycleOwner) { visibility = if (it == true) View.VISIBLE else View.GONE }
        }
        ViewCompat.requireViewById<ImageButton>(view, R.id.button_mention).apply {
            setOnClickListener { viewModel.displayMentionsPicker() }
            viewModel.isLoading.observe(viewLifecycleOwner) { visibility = if (it == true) View.VISIBLE else View.GONE }
            viewModel.getSuggestionsVisible().observe(viewLifecycleOwner) { isEnabled = !it }
        }
    }

    /** Leaving the composer keeps what was written as the draft; the pages have put theirs in first. */
    override fun onPause() {
        if (!isPosted) {
            creatorViewModel.saveDraft()
        }
        super.onPause()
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

    /**
     * The post was created: the draft is cleared, the screen that opened the composer is told
     * (the feed reloads on WAS_FEED_ITEM_CREATED) and the composer closes. Opened by a share from
     * another app, the composer's own activity finishes.
     */
    fun onPostCreated(postId: Long) {
        isPosted = true
        creatorViewModel.clearDraft()
        if (arguments?.getBoolean("from_share") == true) {
            requireActivity().finish()
            return
        }
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set("WAS_FEED_ITEM_CREATED", postId)
        navController.popBackStack(R.id.graph_post_composer, true)
    }

    /** The server refused the post or could not be reached; the composer stays open to try again. */
    fun onPostFailed(error: Throwable?) {
        val message = if (error is ForbiddenException) R.string.error_creating_post_forbidden else R.string.error_creating_post
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    private fun pageOf(kind: PostKind): Int = when (kind) {
        PostKind.PRAYER -> 1
        PostKind.FOR_SALE -> 2
        PostKind.ANNOUNCEMENT -> 3
        PostKind.ARTICLE -> 4
        else -> 0
    }
}

/** The composer whose page this post kind's screen is. */
internal val Fragment.postCreatorContainer: PostCreatorContainerFragment
    get() = requireParentFragment() as PostCreatorContainerFragment
