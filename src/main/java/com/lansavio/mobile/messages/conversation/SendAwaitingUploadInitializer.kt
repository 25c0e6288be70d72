package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Independent holder per call; the pending upload value may be null.
 */
private val SendAwaitingUploadInitializer = { ObservableValue<SendAwaitingUpload?>() }
