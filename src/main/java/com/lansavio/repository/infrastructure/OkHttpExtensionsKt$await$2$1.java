package com.lansavio.repository.infrastructure;

import java.io.IOException;

import unnamed.Call;
import unnamed.Callback;
import unnamed.Intrinsics;
import unnamed.Response;
import unnamed.ResultKt;
import unnamed.sf;
import unnamed.tf;

/**
 * Callback that completes a waiting continuation. A response resumes it with that response, and a
 * failure resumes it with the IOException wrapped as a failure result.
 */
public final class OkHttpExtensionsKt$await$2$1 implements Callback {
   public final sf $continuation;
   public final Call $call;

   public OkHttpExtensionsKt$await$2$1(sf continuation, Call call) {
      this.$continuation = continuation;
      this.$call = call;
   }

   @Override
   public void onResponse(Call call, Response response) {
      Intrinsics.j(call, "call");
      // The cancel handler holds the originally captured call, not the call argument.
      OkHttpExtensionsKt$await$2$1$onResponse$1 onCancellation = new OkHttpExtensionsKt$await$2$1$onResponse$1(this.$call);
      tf continuation = (tf)this.$continuation;
      continuation.y(response, continuation.d, onCancellation);
   }

   @Override
   public void onFailure(Call call, IOException e) {
      Intrinsics.j(call, "call");
      // The IOException is passed on as a result value rather than thrown from the callback.
      Object failure = ResultKt.j(e);
      ((tf)this.$continuation).resumeWith(failure);
   }
}
