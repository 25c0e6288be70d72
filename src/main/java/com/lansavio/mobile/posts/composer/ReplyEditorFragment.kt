/*
 * Edits an existing post reply on top of the shared editor base. On view creation it fills the
 * input with the reply text from the navigation arguments, carries over the reply's account
 * mentions and puts the cursor at the end. The save menu action sends the edited text, its first
 * URL and the current account mentions to the view model. Mention queries go to the view model,
 * and mention insertions are reported as usage events.
 */
package com.lansavio.mobile.posts.composer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.editor.EditorFragment
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.mention.Mention
import unnamed.FragmentViewModelFactory as InjectedViewModelFactory
import unnamed.LiveDataObserver
import unnamed.ValueObserverAdapter
import unnamed.ReplyEditorFragmentArgs
import unnamed.ReplyEditorViewModelFactory
import unnamed.UsageReporter

class ReplyEditorFragment(
    viewModelFactory: ReplyEditorViewModelFactory,
    @JvmField val usageReporter: UsageReporter
) : EditorFragment(R.layout.fragment_editor, R.id.dest_edit_reply) {

    internal val args by navArgs<ReplyEditorFragmentArgs>()

    /**
     * The view model is built through the injected factory and scoped to this fragment;
     * getEditorViewModel hands the base class this same instance.
     */
    private val viewModel by viewModels<ReplyEditorViewModel> { InjectedViewModelFactory(viewModelFactory, this) }
    override fun getEditorViewModel(): ReplyEditorViewModel =
        viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views.
        inputEditText?.hint = getString(R.string.hint_edit_post_reply)

        // Observe view model state.
        viewModel.getSuggestionsVisible().observe(viewLifecycleOwner, ValueObserverAdapter(this))
        viewModel.replyResult.observe(viewLifecycleOwner, LiveDataObserver(this))

        // Initialize content.
        args.reply.text?.let { replyText ->
            inputEditText?.setText(replyText)
            if (args.reply.mentions.isNotEmpty()) {
                // Keep mention formatting by adding the reply's mentions to the composer.
                mentionComposer?.addMentions(args.reply.mentions.filterIsInstance<Mention.Account>().map { Mention.copy(it, 0, 0, 0, null) })
            }
            inputEditText?.requestFocus()
            // Puts the cursor after the last character; for example, a 12-character reply gets
            // selection 12.
            inputEditText?.setSelection(replyText.length)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_save) {
            usageReporter.track(UsageEvent.ACTIVITY_FEED_SAVE_REPLY_EDITS)

            val text = inputEditText?.text?.toString()
            val firstUrl = inputEditText?.text?.let { MentionHelpers.findFirstUrl(it) }
            // With no input text the save is not consumed, and the method falls through to return
            // false.
            if (text != null) {
                viewModel.runLaunch {
                    // A null mentions value passes null as the mention list.
                    this.updatePostReply(firstUrl, text, (mentionComposer?.mentions?.value as List<*>?)?.filterIsInstance<Mention.Account>())
                }
                return true
            }
        }
        return false
    }

    override fun onMentionInserted() {
        usageReporter.track(UsageEvent.ACTIVITY_FEED_ADD_REPLY_MENTION)
    }

    override fun onMentionQuery(query: String?) {
        viewModel.runLaunch {
            fetchMentionSuggestions(query)
        }
    }
}
