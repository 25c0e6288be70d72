/*
 * An OkHttp Callback that resumes a suspended coroutine with the call's outcome. On success it
 * hands the Response to the continuation along with a handler that cancels the call if the
 * resumption is cancelled. On failure it completes the continuation with the IOException.
 */
package com.lansavio.repository.infrastructure;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class OkHttpExtensionsKt$await$2$1 implements Callback {
   public final CancellableContinuation $continuation;
   public final Call $call;

   public OkHttpExtensionsKt$await$2$1(CancellableContinuation continuation, Call call) {
      this.$continuation = continuation;
      this.$call = call;
   }

   @Override
   public void onResponse(Call call, Response response) {
      Intrinsics.checkNotNullParameter(call, "call");
      OkHttpExtensionsKt$await$2$1$onResponse$1 onCancellation = new OkHttpExtensionsKt$await$2$1$onResponse$1(this.$call);
      CancellableContinuation continuation = this.$continuation;
      continuation.resume(response, onCancellation);
   }

   @Override
   public void onFailure(Call call, IOException e) {
      Intrinsics.checkNotNullParameter(call, "call");
      // Wraps the exception as a failed Result, so resumeWith makes the suspended caller throw
      // this IOException.
      Object failure = ResultKt.createFailure(e);
      this.$continuation.resumeWith(failure);
   }
}
