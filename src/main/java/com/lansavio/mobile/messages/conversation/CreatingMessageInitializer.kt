package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * New holder on every call; instances never share their Boolean state.
 */
private val CreatingMessageInitializer = { ObservableValue<Boolean>() }
