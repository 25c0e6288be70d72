package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Carries Unit only, so each set acts as a bare signal.
 */
private val RethreadingFailedSignalInitializer = { ObservableValue<Unit>() }
