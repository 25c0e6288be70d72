/*
 * Hosts a child editor fragment chosen by the subtype of the navigation argument's post, and wires
 * the shared toolbar buttons (add media, mention, save) to that editor's view model. On first
 * creation the child is built through the matching injected factory, given the post in its
 * arguments under a type-specific key, and added with a fixed tag. On recreation the child is
 * found again by that tag and reused. All button state is driven by LiveData observed with the
 * view lifecycle, so observers stop when the view is destroyed.
 */
package com.lansavio.mobile.posts.composer

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType
import com.lansavio.mobile.infrastructure.view.getWindowInsetsCompat
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment
import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment
import com.lansavio.repository.feed.models.Post
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import unnamed.FragmentLoaderUser as AnnouncementPostFactory
import unnamed.FragmentLoaderUser as ArticlePostFactory
import unnamed.EditAnnouncementPostFragment
import unnamed.EditArticleFragment
import unnamed.EditPostContainerArgs
import unnamed.FragmentLoaderUser as ForSalePostFactory
import unnamed.ImagePickerLauncher
import unnamed.LocalImage
import unnamed.StagedAssetState as MediaAttachment
import unnamed.EditPostViewModel as EditPostContainerViewModel
import unnamed.ImagesSelected
import unnamed.VideoSelected
import unnamed.NoMediaSelected
import unnamed.MediaChooserResult
import unnamed.AssetsProvider as MediaPost
import unnamed.PrayerPostEditorFragment
import unnamed.FragmentLoaderUser as PrayerPostFactory
import unnamed.FragmentLoaderUser as RegularPostFactory

/**
 * Each factory supplies the FragmentFactory used to instantiate one editor type, so the editor can
 * receive its own injected dependencies instead of relying on a no-argument constructor.
 */
class EditPostContainerFragment(
    private val editRegularPostFactory: RegularPostFactory,
    private val editForSalePostFragment: ForSalePostFactory,
    private val editAnnouncementPostFragment: AnnouncementPostFactory,
    private val editPrayerPostFactory: PrayerPostFactory,
    private val editArticlePostFactory: ArticlePostFactory,
) : Fragment(R.layout.fragment_edit_post_container) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The delegate reads the navigation arguments from this fragment's arguments bundle; the
        // post found there decides which editor is shown.
        val args by navArgs<EditPostContainerArgs>()
        val post = args.post
        // After a configuration change the child fragment manager restores the earlier editor
        // under this tag, so it is reused here rather than a second editor being added on top of
        // it.
        var childFragment = childFragmentManager.findFragmentByTag("edit_post_content_fragment") as? PostEditorFragment

        if (childFragment == null) {
            // Each post type is edited by its own fragment, created through the injected fragment factory
            childFragment = when (post) {
                is Post.Regular -> {
                    // For a Post.Regular this builds EditRegularPostFragment through the regular
                    // factory and stores the post under "POST_KEY"; each branch uses a different
                    // key, which must match the key its editor reads.
                    val fragmentFactory = editRegularPostFactory.fragmentFactory
                    val classLoader = EditRegularPostFragment::class.java.classLoader!!
                    (fragmentFactory.instantiate(classLoader, EditRegularPostFragment::class.java.name) as EditRegularPostFragment).apply {
                        arguments = bundleOf("POST_KEY" to post)
                    }
                }
                is Post.ForSale -> {
                    val fragmentFactory = editForSalePostFragment.fragmentFactory
                    val classLoader = EditForSalePostFragment::class.java.classLoader!!
                    (fragmentFactory.instantiate(classLoader, EditForSalePostFragment::class.java.name) as EditForSalePostFragment).apply {
                        arguments = bundleOf("FOR_SALE_POST_KEY" to post)
                    }
                }
                is Post.Announcement -> {
                    val fragmentFactory = editAnnouncementPostFragment.fragmentFactory
                    val classLoader = EditAnnouncementPostFragment::class.java.classLoader!!
                    (fragmentFactory.instantiate(classLoader, EditAnnouncementPostFragment::class.java.name) as EditAnnouncementPostFragment).apply {
                        arguments = bundleOf("ANNOUNCEMENT_POST_KEY" to post)
                    }
                }
                is Post.Prayer -> {
                    val fragmentFactory = editPrayerPostFactory.fragmentFactory
                    val classLoader = PrayerPostEditorFragment::class.java.classLoader!!
                    (fragmentFactory.instantiate(classLoader, PrayerPostEditorFragment::class.java.name) as PrayerPostEditorFragment).apply {
                        arguments = bundleOf("PRAYER_POST_KEY" to post)
                    }
                }
                is Post.Article -> {
                    val fragmentFactory = editArticlePostFactory.fragmentFactory
                    val classLoader = EditArticleFragment::class.java.classLoader!!
                    (fragmentFactory.instantiate(classLoader, EditArticleFragment::class.java.name) as EditArticleFragment).apply {
                        arguments = bundleOf("ARTICLE_POST_KEY" to post)
                    }
                }
                else -> {
                    // Any Post subtype not matched above ends up here and crashes view creation,
                    // so a new subtype needs its own branch before it can be opened in this
                    // screen.
                    throw (UnsupportedOperationException("Editing event announcements is not supported"))
                }
            }

            // Add the fragment to the container
            childFragmentManager.beginTransaction()
                .add(R.id.container_edit_post, childFragment, "edit_post_content_fragment")
                .commit()
        }
        // Read from the child in both paths, whether it was just created or restored, so every
        // button below talks to the same view model as the editor itself.
        val viewModel = childFragment.viewModel as EditPostContainerViewModel

        ViewCompat.requireViewById<ImageButton>(view, R.id.button_add_media).apply {
            // Only posts that are also an AssetsProvider can carry media; for the others the
            // button is hidden and no picker is registered.
            visibility = if (post is MediaPost) View.VISIBLE else View.GONE
            if (post is MediaPost) {
                // The picker is created during onViewCreated, and its callback receives a
                // MediaChooserResult that is handled by type below.
                val mediaChooser = ImagePickerLauncher(this@EditPostContainerFragment, MediaChooserType.ANY, true) { result ->
                    when (result) {
                        is ImagesSelected -> viewLifecycleOwner.lifecycleScope.launch {
                            // Images are uploaded one at a time inside a coroutine tied to the
                            // view lifecycle, so leaving the screen cancels any uploads still
                            // pending; for a video only the first selected URI is uploaded.
                            result.uris.forEach { uri ->
                                viewModel.uploadAsset(MediaAttachment(LocalImage(uri.toString(), null)))
                            }
                        }
                        is VideoSelected -> viewModel.uploadLocalUri(result.uris.first().toString(), null)
                        is NoMediaSelected -> {}
                    }
                }
                setOnClickListener {
                    // Invoking the launcher opens the chooser; the result comes back through the
                    // callback above.
                    mediaChooser()
                }
            }
        }
        ViewCompat.requireViewById<ImageButton>(view, R.id.button_mention).apply {
            setOnClickListener {
                viewModel.displayMentionsPicker()
            }
            // Both observers write isEnabled, so the button reflects whichever of the two LiveData
            // values emitted most recently.
            viewModel.isLoading.observe(viewLifecycleOwner) {
                isEnabled = it
            }
            viewModel.getSuggestionsVisible().observe(viewLifecycleOwner) {
                isEnabled = !it
            }
        }

        ViewCompat.requireViewById<MaterialButton>(view, R.id.button_save).apply {
            setOnClickListener {
                viewModel.sendUpdatedPost()
            }
            // The view model decides when saving is allowed; the click handler itself does no
            // checks and always calls sendUpdatedPost.
            viewModel.saveButtonEnabled.observe(viewLifecycleOwner) {
                isEnabled = it
            }
        }
    }

    override fun onDestroyView() {
        // Hides the soft keyboard before the view is torn down; the safe calls make this a no-op
        // when there is no view or no insets controller.
        view?.getWindowInsetsCompat()?.hide(WindowInsetsCompat.Type.ime())
        super.onDestroyView()
    }
}
