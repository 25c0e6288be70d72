/*
 * Cancellation handler that is passed with the response when the coroutine resumes. When invoked,
 * it null-checks the throwable it receives, cancels the captured OkHttp call and returns Unit.
 */
package com.lansavio.repository.infrastructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Call;

public final class OkHttpExtensionsKt$await$2$1$onResponse$1 extends Lambda implements Function1 {
   public final Call $call;

   public OkHttpExtensionsKt$await$2$1$onResponse$1(Call call) {
      super(1);
      this.$call = call;
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.checkNotNullParameter((Throwable)it, "it");
      this.$call.cancel();
      return Unit.INSTANCE;
   }
}
