/*
 * Factory lambda that creates a new MutableLiveData for a nullable ConversationCommand, starting
 * with no value set.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import com.lansavio.mobile.messages.conversation.ConversationCommand as Value

private val ConversationCommandInitializer = { ObservableValue<Value?>() }
