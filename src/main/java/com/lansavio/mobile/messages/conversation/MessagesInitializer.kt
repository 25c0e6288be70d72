package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Builds a separate message-list holder per call; nothing is shared between them.
 */
private val MessagesInitializer = {
    ObservableValue<List<MessageRecord>>()
}
