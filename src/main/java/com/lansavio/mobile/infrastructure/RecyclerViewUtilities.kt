package com.lansavio.mobile.infrastructure

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Creates a [Flow] that emits whenever the list is scrolled close to its end.
 */
fun RecyclerView.createPageFlow(): Flow<Unit> = callbackFlow {
    val listener = PageScrollListener(this)
    addOnScrollListener(listener)
    // Removing the listener on close stops scroll callbacks once the collector cancels.
    awaitClose {
        removeOnScrollListener(listener)
    }
}
