/*
 * Hosts the detail screen for a single post on top of FeedDetailFragmentBase. It supplies the base
 * with a PostDetailViewModel and a destination id, and builds the content fragment that matches
 * the post's subtype. The handle overrides turn item and reply actions into navigation to edit or
 * reactions destinations, each followed by a usage event. When the view is created, it listens for
 * an edited post passed back through the back stack entry and clears this post's notification.
 * Deletion waits for a confirmation dialog before the view model is asked to delete.
 */
package com.lansavio.mobile.posts

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.posts.prayer.PrayerPostFragment
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import unnamed.AnnouncementFragment
import unnamed.AnnouncementPostFragmentFactory
import unnamed.ArticlePostFragment
import unnamed.ArticlePostFragmentFactory
import unnamed.FeedDetailFragmentBase
import unnamed.ForSalePostFragmentFactory
import unnamed.FragmentViewModelFactory
import unnamed.ServiceContract as IReplyAdapterFactory
import unnamed.PostDetailViewModel
import unnamed.PostFragmentArgs
import unnamed.PostDetailViewModelFactory as PostViewModelFactory
import unnamed.PrayerPostFragmentFactory
import unnamed.RegularPostFragment
import unnamed.RegularPostFragmentFactory
import unnamed.StagedAssetAdapterFactory
import unnamed.ToEditPostFragment
import unnamed.ToEditReplyAction as ToEditReplyFragment
import unnamed.ToFeedItemReactionsAction as ToExternalPostReactionsFragment
import unnamed.ToReplyReactionsDirections
import unnamed.UsageReporter
import unnamed.navigateIgnoringExtras

class PostFragment(
    postViewModelFactory: PostViewModelFactory,
    presetWebFactory: PresetWebFragment.Factory,
    replyAdapterFactory: IReplyAdapterFactory,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    authenticatedUser: AuthenticatedUser,
    private val regularPostFactory: RegularPostFragmentFactory,
    private val forSalePostFactory: ForSalePostFragmentFactory,
    private val announcementPostFactory: AnnouncementPostFragmentFactory,
    private val articlePostFactory: ArticlePostFragmentFactory,
    private val prayerPostFactory: PrayerPostFragmentFactory,
    private val usageReporter: UsageReporter
) : FeedDetailFragmentBase(presetWebFactory, replyAdapterFactory, stagedAssetAdapterFactory, usageReporter, authenticatedUser) {
    /**
     * Read lazily from the fragment arguments. postId is used both to build the reply reactions
     * route and to pick the notification to cancel.
     */
    val args by navArgs<PostFragmentArgs>()

    /**
     * Renaming the JVM getter to postViewModel keeps it from clashing with the getViewModel()
     * override below, which returns this same instance.
     */
    @get:JvmName("postViewModel")
    private val viewModel: PostDetailViewModel by viewModels {
        FragmentViewModelFactory(postViewModelFactory, this)
    }

    override fun getFeedDestinationId(): Int = R.id.dest_post

    override fun getViewModel(): PostDetailViewModel = viewModel

    /**
     * The item must be a Post, or the cast throws ClassCastException. Event announcements have no
     * detail fragment and throw UnsupportedOperationException, and any other unmatched subtype
     * throws IllegalArgumentException.
     */
    override fun createDetailFragment(item: FeedItem): Fragment {
        // Each content fragment is instantiated through its factory's FragmentFactory and receives the post as an argument
        return when (val post: Post = item as Post) {
            is Post.Regular -> {
                val fragment = regularPostFactory.fragmentFactory.instantiate(
                    RegularPostFragment::class.java.classLoader!!,
                    RegularPostFragment::class.qualifiedName!!
                ) as RegularPostFragment
                fragment.arguments = bundleOf("post_key" to post)
                fragment
            }
            is Post.ForSale -> {
                // ForSalePostFragment takes constructor parameters, so it cannot be built with a
                // no-argument constructor. The factory's FragmentFactory builds it from the class
                // loader and qualified class name instead.
                val fragment = forSalePostFactory.fragmentFactory.instantiate(
                    ForSalePostFragment::class.java.classLoader!!,
                    ForSalePostFragment::class.qualifiedName!!
                ) as ForSalePostFragment
                // ForSalePostFragment reads its post under this exact key and throws if it is
                // absent.
                fragment.arguments = bundleOf("post_key" to post)
                fragment
            }
            is Post.Announcement -> {
                val fragment = announcementPostFactory.fragmentFactory.instantiate(
                    AnnouncementFragment::class.java.classLoader!!,
                    AnnouncementFragment::class.qualifiedName!!
                ) as AnnouncementFragment
                fragment.arguments = bundleOf("post_key" to post)
                fragment
            }
            is Post.Prayer -> {
                val fragment = prayerPostFactory.fragmentFactory.instantiate(
                    PrayerPostFragment::class.java.classLoader!!,
                    PrayerPostFragment::class.qualifiedName!!
                ) as PrayerPostFragment
                fragment.arguments = bundleOf("post_key" to post)
                fragment
            }
            is Post.Article -> {
                val fragment = articlePostFactory.fragmentFactory.instantiate(
                    ArticlePostFragment::class.java.classLoader!!,
                    ArticlePostFragment::class.qualifiedName!!
                ) as ArticlePostFragment
                fragment.arguments = bundleOf("post_key" to post)
                fragment
            }
            is Post.EventAnnouncement -> throw UnsupportedOperationException("Detail screen is not supported for event announcements")
            else -> throw IllegalArgumentException("Unknown kind of post: ${post.javaClass.name}")
        }
    }

    override fun handleFeedItemAction(feedItem: FeedItem) {
        // The edit destination receives the whole post, not just its id; the cast requires a Post.
        val directions = ToEditPostFragment(feedItem as Post)
        findNavController().navigateIgnoringExtras(directions, null)
        // Tracked only after navigate returns, so no event is recorded if navigation throws.
        usageReporter.track(UsageEvent.NAVIGATION_VISIT_EDIT_POST)
    }

    override fun handleFeedItemShare(feedItem: FeedItem) {
        val directions = ToExternalPostReactionsFragment(feedItem as Post)
        findNavController().navigateIgnoringExtras(directions, null)
        // Both this method and handleReplyDeleted record NAVIGATION_VISIT_REACTIONS; the arrivedBy
        // property, "post" or "reply", tells the two entry points apart.
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_REACTIONS, mapOf("arrivedBy" to "post"))
    }

    override fun handleReplyAction(reply: Reply) {
        // Precondition: feedItem must already hold a value, or the !! throws a
        // NullPointerException before any navigation happens.
        val feedItem = viewModel.feedItem.value!!
        val directions = ToEditReplyFragment(feedItem, reply)
        findNavController().navigateIgnoringExtras(directions)
        usageReporter.track(UsageEvent.NAVIGATION_VISIT_EDIT_REPLY)
    }

    override fun handleReplyDeleted(replyId: Long) {
        // The route combines the post id from the navigation arguments with the given reply id.
        val directions = ToReplyReactionsDirections(args.postId, replyId)
        findNavController().navigateIgnoringExtras(directions)
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_REACTIONS, mapOf("arrivedBy" to "reply"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no current back stack entry, no edited post is observed. The observer is
        // bound to the view lifecycle, so it is registered again on each view creation. It is then
        // handed the latest Post stored under "edited_post_id", which is passed to updatePost.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Post>("edited_post_id").observe(viewLifecycleOwner) { post ->
                MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                    viewModel.updatePost(post)
                }
            }
        }

        // getSystemService can return null, and then nothing is cancelled. cancel(tag, id) removes
        // only a notification posted with the tag "default_channel" and the id postId.hashCode().
        // A notification posted for this post under another tag or id stays.
        val notificationCube = view.context.getSystemService<NotificationManager>()
        notificationCube?.cancel("default_channel", args.postId.hashCode())
    }

    override fun deleteFeedItem() {
        // The delete runs only from the positive button. The negative button's empty listener only
        // lets the dialog close without deleting.
        MaterialAlertDialogBuilder(requireContext(), R.style.DestructiveAlertDialogTheme)
            .setTitle(getString(R.string.title_confirm_delete_post))
            .setMessage(getString(R.string.body_confirm_delete))
            .setPositiveButton(getString(R.string.button_delete)) { _, _ ->
                MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner).launch {
                    viewModel.deleteFeedItem()
                }
            }
            .setNegativeButton(R.string.button_cancel) { _, _ -> }
            .show()
    }
}
