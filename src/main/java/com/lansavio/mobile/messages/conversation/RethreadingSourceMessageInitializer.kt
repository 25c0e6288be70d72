package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Fresh holder per call; null means no source message is held.
 */
private val RethreadingSourceMessageInitializer = { ObservableValue<MessageRecord?>() }
