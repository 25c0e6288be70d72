package com.lansavio.mobile.infrastructure.vcard

/** The vCard's server answered 404; message is the HTTP status message. */
class VCardNotFoundException(message: String) : Exception(message)

/** The vCard could not be downloaded (any other non-success HTTP code). */
class VCardDownloadException(message: String) : Exception(message)
