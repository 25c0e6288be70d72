package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Each call creates a separate Boolean holder with no shared state.
 */
private val VideoLinkFailedInitializer = { ObservableValue<Boolean>() }
