/*
 * Shows the detail screen for one note by filling in the note-specific hooks of
 * FeedDetailFragmentBase: its view model, its navigation destination id, where reply and reaction
 * actions lead, the embedded content fragment, and deletion after the user confirms. Each
 * navigation handler moves through the NavController first and then reports a usage event through
 * usageReporter. The view model is created lazily from the injected NoteViewModelFactory.
 */
package com.lansavio.mobile.activityfeed.note

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.fragments.PresetWebFragment
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Note
import com.lansavio.repository.feed.models.Reply
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.ContentFragment
import unnamed.ContentFragmentFactory
import unnamed.DialogClickListener3 as DialogClickListener
import unnamed.ServiceContract as EditorialAssetAdapterFactory
import unnamed.FeedDetailFragmentBase
import unnamed.FragmentViewModelFactory
import unnamed.NoteDetailFragmentArgs
import unnamed.NoteViewModel
import unnamed.NoteViewModelFactory
import unnamed.StagedAssetAdapterFactory
import unnamed.ToEditReplyAction
import unnamed.ToFeedItemReactionsAction
import unnamed.ToReplyReactionsDirections as ToReplyReactionsAction
import unnamed.UsageReporter
import unnamed.navigateIgnoringExtras
import unnamed.navigateWithDirections

/**
 * Five of the injected dependencies go straight to the base class. usageReporter is also kept here
 * for tracking, and contentFragmentFactory for building the embedded content fragment.
 */
class NoteDetailFragment(
    noteViewModelFactory: NoteViewModelFactory,
    presetWebFactory: PresetWebFragment.Factory,
    replyAdapterFactory: EditorialAssetAdapterFactory,
    stagedAssetAdapterFactory: StagedAssetAdapterFactory,
    authenticatedUser: AuthenticatedUser,
    private val usageReporter: UsageReporter,
    private val contentFragmentFactory: ContentFragmentFactory,
) : FeedDetailFragmentBase(presetWebFactory, replyAdapterFactory, stagedAssetAdapterFactory, usageReporter, authenticatedUser) {

    /**
     * Read from the fragment's arguments on first access. noteId is used when navigating to reply
     * reactions.
     */
    internal val navArgs: NoteDetailFragmentArgs by navArgs()
    /**
     * The JVM getter name is changed so the property's generated getViewModel() does not clash
     * with the override below.
     */
    @get:JvmName("noteViewModel")
    private val viewModel: NoteViewModel by viewModels {
        // The viewModels delegate creates the instance once and keeps it across configuration
        // changes.
        FragmentViewModelFactory(noteViewModelFactory, this)
    }

    override fun getViewModel(): NoteViewModel = viewModel
    override fun getFeedDestinationId(): Int = R.id.dest_note

    override fun handleReplyAction(reply: Reply) {
        // The !! throws if the view model has not loaded its feed item yet.
        val feedItem = getViewModel().feedItem.value!!
        val action = ToEditReplyAction(feedItem, reply)
        findNavController().navigateIgnoringExtras(action)
        usageReporter.track(UsageEvent.NAVIGATION_VISIT_EDIT_REPLY)
    }

    override fun handleFeedItemAction(item: FeedItem) {
        // The cast throws for any item that is not a Note and has no other effect.
        item as Note
    }

    override fun handleFeedItemShare(item: FeedItem) {
        val item = item as Note
        findNavController().navigateWithDirections(ToFeedItemReactionsAction(item), null)
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_REACTIONS, mapOf("arrivedBy" to "note"))
    }

    override fun handleReplyDeleted(replyId: Long) {
        // The target is built from the note id in the navigation arguments and the given replyId.
        findNavController().navigateWithDirections(ToReplyReactionsAction(navArgs.noteId, replyId), null)
        usageReporter.trackWithProperties(UsageEvent.NAVIGATION_VISIT_REACTIONS, mapOf("arrivedBy" to "reply"))
    }

    override fun createDetailFragment(item: FeedItem): Fragment {
        val note = item as Note
        val fragmentFactory = contentFragmentFactory.fragmentFactory
        // The class loader and class name let the factory's fragmentFactory build ContentFragment,
        // so any constructor dependencies it has are supplied.
        val classLoader = ContentFragment::class.java.classLoader!!
        val className = ContentFragment::class.qualifiedName!!
        return (fragmentFactory.instantiate(classLoader, className) as ContentFragment).apply {
            // bundleOf accepts only types a Bundle can hold, so Note must be parcelable or
            // serializable.
            arguments = bundleOf("note_key" to note)
        }
    }

    override fun deleteFeedItem() {
        // Nothing is deleted unless the positive button is pressed.
        AlertDialog.Builder(requireContext(), R.style.DestructiveAlertDialogTheme)
            .setTitle(getString(R.string.title_confirm_delete_note))
            .setMessage(getString(R.string.body_confirm_delete))
            .setPositiveButton(getString(R.string.button_delete)) { _, _ ->
                // Deletion runs as a coroutine once the user confirms
                lifecycleScope.launch {
                    // Running in lifecycleScope means the call is cancelled if the fragment is
                    // destroyed first.
                    getViewModel().deleteFeedItem()
                }
            }
            .setNegativeButton(R.string.button_cancel, DialogClickListener.NOTE_DETAIL_LISTENER)
            .show()
    }

}
