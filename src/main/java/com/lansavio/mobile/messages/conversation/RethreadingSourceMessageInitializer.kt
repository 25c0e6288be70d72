package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Fresh holder per call; null means no source message is held.
 */
private val RethreadingSourceMessageInitializer = { ObservableValue<MessageRecord?>() }
