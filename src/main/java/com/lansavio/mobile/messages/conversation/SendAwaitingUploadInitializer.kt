/*
 * Factory lambda that creates a new MutableLiveData of nullable SendAwaitingUpload, initially
 * without a value.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

private val SendAwaitingUploadInitializer = { ObservableValue<SendAwaitingUpload?>() }
