/*
 * Factory lambda that creates a new MutableLiveData holding a list of MentionSuggestion, with no
 * value set yet.
 */
package com.lansavio.mobile.messages.conversation

import com.lansavio.mobile.infrastructure.mention.MentionSuggestion
import androidx.lifecycle.MutableLiveData as ObservableValue

private val MentionSuggestionsInitializer = { ObservableValue<List<MentionSuggestion>>() }
