package com.lansavio.repository.infrastructure

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Enqueues the call and suspends until it answers: a response resumes with that response, and a
 * failure throws its IOException.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    enqueue(`OkHttpExtensionsKt$await$2$1`(continuation, this))
}
