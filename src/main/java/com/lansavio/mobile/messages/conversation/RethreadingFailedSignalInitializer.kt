/*
 * Factory lambda that creates a new MutableLiveData of Unit, whose only information is that a
 * value was set.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

private val RethreadingFailedSignalInitializer = { ObservableValue<Unit>() }
