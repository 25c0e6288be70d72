/*
 * Factory lambda that creates a new MutableLiveData of nullable Long with no value set yet.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue

private val NewConversationIdInitializer = { ObservableValue<Long?>() }
