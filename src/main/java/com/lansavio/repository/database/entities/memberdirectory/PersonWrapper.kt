package com.lansavio.repository.database.entities.memberdirectory

import unnamed.Account
import unnamed.EmailAddress
import unnamed.PersonLocation
import unnamed.PersonPhone
import unnamed.PersonRecord

/**
 * A Person row with its phones, emails, locations and account.
 */
data class PersonWrapper(
    @JvmField val person: PersonRecord,
    @JvmField val phones: List<PersonPhone>,
    @JvmField val emails: List<EmailAddress>,
    @JvmField val locations: List<PersonLocation>,
    @JvmField val account: Account?,
)
