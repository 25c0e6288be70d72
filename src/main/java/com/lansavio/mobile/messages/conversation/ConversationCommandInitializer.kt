package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Returns a fresh holder per call; its Value type admits null.
 */
private val ConversationCommandInitializer = { ObservableValue<Value?>() }
