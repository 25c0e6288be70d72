package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * New holder per call, holding one nullable alias string.
 */
private val TypingUserAliasesInitializer = { ObservableValue<String?>() }
