/*
 * Lets the user edit an existing conversation message, built on EditorFragment. On view creation
 * it asks the view model to prepare mentions for the conversation and observes suggestion
 * visibility and update results. If the message is a Text message, it also fills the input with
 * that message's text and mentions. Mention queries filter the view model's suggestions into live
 * data. The save action sends the current text and composer mentions to updateMessage, using the
 * ids from the navigation args.
 */
package com.lansavio.mobile.messages.conversation.editmessage

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.editor.EditorFragment
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.infrastructure.viewmodel.runLaunch
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.models.mention.Mention
import unnamed.AccountMapper
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.mobile.messages.conversation.text
import com.lansavio.mobile.messages.conversation.mentions
import unnamed.LiveDataObserver
import unnamed.MessageEditorFragmentArgs
import unnamed.ObserverDispatcher
import androidx.lifecycle.ViewModelProvider.Factory as ServiceLocator
import unnamed.UsageReporter

class MessageEditorFragment(factory: ServiceLocator, internal val usageReporter: UsageReporter) :
    EditorFragment(R.layout.fragment_editor, R.id.dest_edit_message) {

    val navArgs: MessageEditorFragmentArgs by navArgs()

    /**
     * Built by the injected factory; getEditorViewModel returns this same instance, so the base
     * editor and this fragment share one view model.
     */
    val viewModel: MessageEditorViewModel by viewModels { factory }

    override fun getEditorViewModel(): MentionViewModel = viewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit_save) {
            usageReporter.track(UsageEvent.MESSAGES_SAVE_MESSAGE_EDITS)
            // When the input or its text is null, this block is skipped and the method returns
            // false, leaving the save item unhandled.
            inputEditText?.text?.toString()?.let { text ->
                runLaunch(viewModel) {
                    // Passes null for mentions when there is no composer or it holds no value.
                    updateMessage(navArgs.conversationId, navArgs.message.id, text, mentionComposer?.mentions?.value as List<Mention>?)
                }
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runLaunch(viewModel) {
            prepareMentions(navArgs.conversationId, AccountMapper.mapAccounts(requireContext()))
        }

        inputEditText?.hint = getString(R.string.hint_edit_message)
        (navArgs.message as? Message.Text)?.let { message ->
            inputEditText?.setText(message.text)
            message.mentions?.let { mentions ->
                if (mentions.isNotEmpty()) {
                    // The composer gets fresh copies, not the Mention objects held in navArgs.
                    mentionComposer?.addMentions(mentions.map { it.copy() })
                }
            }
            // Place the cursor at the end of the text
            inputEditText?.setSelection(message.text.length)
        }

        viewModel.suggestionsVisible.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.messageUpdated.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onMentionInserted() {
        usageReporter.track(UsageEvent.MESSAGES_ADD_MESSAGE_MENTION)
    }

    override fun onMentionQuery(mentionHint: String?) {
        viewModel.apply {
            // A null hint hides the suggestions and clears the list.
            if (mentionHint == null) {
                suggestionsVisible.value = false
                suggestionsLiveData.value = emptyList<Any>()
            } else {
                // A new matcher is built for each suggestion. With three suggestions and one
                // match, the list holds one item and visibility becomes true; with no matches,
                // visibility becomes false.
                val suggestions = mentionSuggestions.filter { MentionSuggestionMatcher(mentionHint).matchesSuggestion(it) }.toList()
                suggestionsVisible.value = suggestions.isNotEmpty()
                suggestionsLiveData.value = suggestions
            }
        }
    }
}
