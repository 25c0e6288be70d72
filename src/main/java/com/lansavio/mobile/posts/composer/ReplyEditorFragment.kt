package com.lansavio.mobile.posts.composer

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.editor.EditorFragment
import com.lansavio.mobile.infrastructure.mention.findFirstUrl
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.mention.Mention
import unnamed.InjectedViewModelFactory
import unnamed.ReplyEditorFragmentArgs
import unnamed.ReplyEditorViewModelFactory
import unnamed.UsageReporter

class ReplyEditorFragment(
    viewModelFactory: ReplyEditorViewModelFactory,
    private val usageReporter: UsageReporter
) : EditorFragment(R.layout.fragment_editor, R.id.dest_edit_reply) {

    private val args by navArgs<ReplyEditorFragmentArgs>()

    private val viewModel by viewModels<ReplyEditorViewModel> { InjectedViewModelFactory(viewModelFactory, this) }
    override val editorViewModel: ReplyEditorViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views.
        inputEditText?.hint = getString(R.string.hint_edit_post_reply)

        // Observe view model state.
        editorViewModel.navigateBack.observe(viewLifecycleOwner) { onBack() }
        // A successful update leaves the editor the same way a back request does.
        viewModel.replyUpdated.observe(viewLifecycleOwner) { onBack() }

        // Initialize content.
        args.replyTo.text?.let { replyText ->
            inputEditText?.setText(replyText)
            if (args.replyTo.mentions.isNotEmpty()) {
                // Keep mention formatting by adding the reply's mentions to the composer.
                mentionComposer?.addMentions(args.replyTo.mentions.map { it.copy(textOffset = 0, textLength = 0) })
            }
            inputEditText?.requestFocus()
            // The cursor goes to the end of the existing text.
            inputEditText?.setSelection(replyText.length)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_save) {
            // The save is tracked before the text check, so it is counted even when no update is
            // launched.
            usageReporter.track(UsageEvent.ACTIVITY_FEED_SAVE_REPLY_EDITS)

            val text = inputEditText?.text?.toString()
            val firstUrl = inputEditText?.text?.findFirstUrl()
            if (text != null) {
                editorViewModel.runLaunch {
                    // Only account mentions are sent, and other mention kinds are dropped. A
                    // missing composer passes null.
                    this.updatePostReply(firstUrl, text, mentionComposer?.mentions?.value?.filterIsInstance<Mention.Account>())
                }
                return true
            }
        }
        // Returning false for other items, or when there is no text, lets the menu event continue
        // to other handlers.
        return false
    }

    override fun onMentionInserted() {
        usageReporter.track(UsageEvent.ACTIVITY_FEED_ADD_REPLY_MENTION)
    }

    override fun onMentionQuery(query: String) {
        editorViewModel.runLaunch {
            searchMentions(query)
        }
    }
}
