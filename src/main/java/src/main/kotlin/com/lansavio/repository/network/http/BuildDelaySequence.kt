/*
 * Yields an endless series of retry delays into a sequence builder, with an optional zero delay
 * first. The attempt count and the previous raw value live in caller-owned refs, so progress
 * carries over between builders that share them.
 */
package com.lansavio.repository.network.http

import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tanh
import kotlin.sequences.SequenceScope
import java.time.Duration
import kotlin.jvm.internal.Ref
import unnamed.TimedCacheEntry

internal suspend fun SequenceScope<Duration>.buildDelaySequence(
    config: TimedCacheEntry,
    attemptState: Ref.IntRef,
    lastDelayState: Ref.DoubleRef
) {

    if (config.allowStale) {
        attemptState.element++
        // The first retry happens without any delay.
        yield(Duration.ZERO)
    }

    while (true) {
        val attempt = attemptState.element
        // Decorrelated jitter: exponential growth smoothed by tanh, scaled by the first delay.
        val exponent = attempt + config.cachePolicy.nextDouble()
        val next = 2.0.pow(exponent) * tanh(sqrt(exponent * 4.0))
        val delay = (next - lastDelayState.element) * 0.7142857142857143 * config.lifetimeMillis

        val waitBeforeCheckingAgain = delay.toLong()

        yield(Duration.ofMillis(waitBeforeCheckingAgain))
        // Storing next only after the yield makes each delay the growth since the previous step;
        // from 0 at exponent 1.0, next is 2·tanh(2) ≈ 1.93.
        lastDelayState.element = next
        attemptState.element++
    }

}
