package com.lansavio.mobile.messages.conversation

import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.UserRecord

/**
 * Each call yields an independent holder for the recipient list.
 */
private val RecipientsInitializer = { ObservableValue<List<UserRecord>>() }
