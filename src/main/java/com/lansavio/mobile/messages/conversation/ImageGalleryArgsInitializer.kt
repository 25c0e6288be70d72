package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

/**
 * Each invocation creates an independent holder whose arguments may be null.
 */
private val ImageGalleryArgsInitializer = {
    ObservableValue<ImageGalleryArgs?>()
}
