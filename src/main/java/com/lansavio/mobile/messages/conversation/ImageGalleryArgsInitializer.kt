/*
 * Factory lambda that creates a new MutableLiveData of nullable ImageGalleryArgs, initially
 * without a value.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.ImageGalleryArgs

private val ImageGalleryArgsInitializer = {
    ObservableValue<ImageGalleryArgs?>()
}
