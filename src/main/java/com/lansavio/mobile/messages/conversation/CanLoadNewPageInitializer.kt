package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Each call builds a separate holder, so no state leaks between users.
 */
private val CanLoadNewPageInitializer = { ObservableValue<Boolean>() }
