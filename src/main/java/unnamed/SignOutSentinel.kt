package unnamed

/** Carries sign-out requests to the screen that signs out, as the share screen names it. */
typealias SignOutSentinel = ChannelHolder
