package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Fresh holder each call; null is a legal value for the message.
 */
private val ErrorUpdatingReactionInitializer = { ObservableValue<String?>() }
