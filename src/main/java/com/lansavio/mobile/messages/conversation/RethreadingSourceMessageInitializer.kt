/*
 * Factory lambda that creates a new MutableLiveData for a nullable MessageViewModel, with no value
 * set yet, holding at most one record.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import com.lansavio.mobile.messages.models.MessageViewModel as MessageRecord

private val RethreadingSourceMessageInitializer = { ObservableValue<MessageRecord?>() }
