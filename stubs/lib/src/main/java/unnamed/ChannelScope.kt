package unnamed

import kotlinx.coroutines.channels.SendChannel

/**
 * Stands for kotlinx.coroutines' internal channel-backed producer scope (ChannelCoroutine) as
 * flowTransform and AsyncUtils use it: the channel its values are sent to.
 */
open class ChannelScope<T>(@JvmField val channel: SendChannel<T>)
