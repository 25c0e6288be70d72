package com.lansavio.repository.infrastructure;

import unnamed.Call;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.M60;
import unnamed.Unit;

/**
 * Handler passed along with a response. When invoked with a Throwable, it cancels the captured
 * call.
 */
public final class OkHttpExtensionsKt$await$2$1$onResponse$1 extends Lambda implements Function1 {
   public final Call $call;

   public OkHttpExtensionsKt$await$2$1$onResponse$1(Call call) {
      super(1);
      this.$call = call;
   }

   @Override
   public Object invoke(Object it) {
      Intrinsics.j((Throwable)it, "it");
      ((M60)this.$call).cancel();
      return Unit.a;
   }
}
