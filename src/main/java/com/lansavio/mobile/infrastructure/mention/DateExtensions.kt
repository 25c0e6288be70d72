package com.lansavio.mobile.infrastructure.mention

import java.time.ZonedDateTime

/** Extension forms of the [MentionHelpers] date helpers, as the event screens call them. */
fun ZonedDateTime.isInPast(): Boolean = MentionHelpers.isInPast(this)

fun ZonedDateTime.toSystemZone(): ZonedDateTime = with(MentionHelpers) { this@toSystemZone.toSystemZone() }
