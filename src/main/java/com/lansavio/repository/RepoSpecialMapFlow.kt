package com.lansavio.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through a mapping collector that forwards to the downstream one.
class RepoSpecialMapFlow<T : Any?, R : Any?>(
    private val upstream: Flow<T>,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // Each collect starts a fresh collection of upstream, with values passed through the
        // mapping collector.
        upstream.collect(RepoSpecialMapCollector(collector))
    }
}
