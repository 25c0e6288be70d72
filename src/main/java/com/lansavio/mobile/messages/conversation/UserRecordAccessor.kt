/*
 * Function value that reads the user property of a RecipientWithPresence, typed only as Any.
 */
package com.lansavio.mobile.messages.conversation

import unnamed.RecipientWithPresence as UserRecord

private val UserRecordAccessor: (UserRecord) -> Any = { it.user }
