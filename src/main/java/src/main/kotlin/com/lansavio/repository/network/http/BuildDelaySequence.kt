package com.lansavio.repository.network.http

import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tanh
import kotlin.sequences.SequenceScope
import unnamed.Delay
import unnamed.DelayState
import unnamed.SignalChannel
import unnamed.TimedCacheEntry

internal suspend fun SequenceScope<Delay>.buildDelaySequence(
    config: TimedCacheEntry,
    attemptState: SignalChannel,
    lastDelayState: DelayState
) {

    if (config.allowStale) {
        attemptState.attempt++
        // The first retry happens without any delay.
        yield(Delay.ZERO)
    }

    // Never ends on its own; the consumer must stop taking delays once it gives up.
    while (true) {
        val attempt = attemptState.attempt
        // Decorrelated jitter: exponential growth smoothed by tanh, scaled by the first delay.
        val exponent = attempt + config.policy.nextDouble()
        val next = 2.0.pow(exponent) * tanh(sqrt(exponent * 4.0))
        val delay = (next - lastDelayState.previousDelay) * 0.7142857142857143 * Delay.toMillis(config.lifetimeMillis)

        // Truncates toward zero, dropping any fractional milliseconds.
        val waitBeforeCheckingAgain = delay.toLong()

        yield(Delay.ofMillis(waitBeforeCheckingAgain))
        // Saved after the yield so the next delay covers only the growth past this point of the
        // curve.
        lastDelayState.previousDelay = next
        attemptState.attempt++
    }

}
