package com.lansavio.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each upstream value on to [downstream] as the downstream type; the flow that uses it
 * decides that every upstream value is one.
 */
class RepoSpecialMapCollector<T : Any?, R : Any?>(
    private val downstream: FlowCollector<R>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        downstream.emit(value as R)
    }
}
