package com.lansavio.mobile.posts;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.MatchGroup;
import unnamed.MatcherMatchResult;

/**
 * Maps a regex match to its capture group 1, the hashtag without the leading whitespace.
 */
public final class HashTagger$tag$hashtagMatches$1 extends Lambda implements Function1 {
   public static final HashTagger$tag$hashtagMatches$1 INSTANCE;

   public HashTagger$tag$hashtagMatches$1() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      MatcherMatchResult it = (MatcherMatchResult) value;
      Intrinsics.checkNotNullParameter(it, "it");
      MatchGroup group = it.groups.get(1);
      // Group 1 is not optional in the pattern, so every match has it.
      Intrinsics.checkNotNull(group);
      return group;
   }

   static {
      // Stateless, so one shared instance serves every call.
      INSTANCE = new HashTagger$tag$hashtagMatches$1();
   }
}
