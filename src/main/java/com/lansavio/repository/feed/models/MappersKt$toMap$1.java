/*
 * Adapts toModelOrNull to Kotlin's Function1 so toReactionCountMap can call it through one shared
 * INSTANCE. invoke casts its argument to ReactionCountDto, so any other type throws
 * ClassCastException, and it returns null for unknown kinds.
 */
package com.lansavio.repository.feed.models;

import com.lansavio.repository.network.mobileapi.dtos.ReactionCountDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MappersKt$toMap$1 extends FunctionReferenceImpl implements Function1 {
   public static final MappersKt$toMap$1 INSTANCE = new MappersKt$toMap$1();

   public MappersKt$toMap$1() {
      super(1, MappersKt.class, "toModelOrNull", "toModelOrNull(Lcom/lansavio/repository/network/mobileapi/dtos/ReactionCountDto;)Lcom/lansavio/repository/feed/models/reaction/ReactionCount;", 1);
   }

   @Override
   public Object invoke(Object o) {
      ReactionCountDto dto = (ReactionCountDto) o;
      return MappersKt.toModelOrNull(dto);
   }
}
