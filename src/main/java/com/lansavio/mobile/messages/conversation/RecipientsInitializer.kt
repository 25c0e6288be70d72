package com.lansavio.mobile.messages.conversation

import unnamed.ObservableValue
import unnamed.UserRecord

/**
 * Each call yields an independent holder for the recipient list.
 */
private val RecipientsInitializer = { ObservableValue<List<UserRecord>>() }
