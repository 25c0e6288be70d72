package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue

/**
 * Each invocation creates an independent holder whose arguments may be null.
 */
private val ImageGalleryArgsInitializer = {
    ObservableValue<ImageGalleryArgs?>()
}
