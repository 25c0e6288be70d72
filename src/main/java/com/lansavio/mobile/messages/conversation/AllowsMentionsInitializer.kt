package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Each call makes a new holder; null type allows an absent setting.
 */
private val AllowsMentionsInitializer = { ObservableValue<Boolean?>() }
