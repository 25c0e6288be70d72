/*
 * Internal factory lambda that creates a new MutableLiveData holding a list of
 * RecipientWithPresence entries, initially without a value.
 */
package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.RecipientWithPresence as UserRecord

internal val RecipientsInitializer = { ObservableValue<List<UserRecord>>() }
