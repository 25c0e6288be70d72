package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Fresh holder per call; the link string may be null.
 */
private val VideoChatLinkInitializer = { ObservableValue<String?>() }
