package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * New holder per call; a null ID is allowed by the type.
 */
private val NewConversationIdInitializer = { ObservableValue<Long?>() }
