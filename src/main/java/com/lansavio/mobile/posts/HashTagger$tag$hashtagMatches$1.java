/*
 * Returns capture group 1 of a MatchResult, and throws from checkNotNull when that group took no
 * part in the match rather than returning null. INSTANCE is the single shared instance created in
 * the static block; the lambda holds no state.
 */
package com.lansavio.mobile.posts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

public final class HashTagger$tag$hashtagMatches$1 extends Lambda implements Function1 {
   public static final HashTagger$tag$hashtagMatches$1 INSTANCE;

   public HashTagger$tag$hashtagMatches$1() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      MatchResult it = (MatchResult) value;
      Intrinsics.checkNotNullParameter(it, "it");
      MatchGroup group = it.getGroups().get(1);
      Intrinsics.checkNotNull(group);
      return group;
   }

   static {
      INSTANCE = new HashTagger$tag$hashtagMatches$1();
   }
}
