/*
 * Internal factory lambda that creates a new MutableLiveData holding a list of MessageViewModel
 * records, with no value set yet.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import com.lansavio.mobile.messages.models.MessageViewModel as MessageRecord

internal val MessagesInitializer = {
    ObservableValue<List<MessageRecord>>()
}
