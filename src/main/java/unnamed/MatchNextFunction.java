/*
 * Function object that, given a regex match over an input, finds the next match. It starts a new
 * matcher on the same pattern and input at the end of the current match. It returns a new
 * MentionMatch, or null when no match remains.
 */
package unnamed;

import java.util.regex.Matcher;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MatchNextFunction extends FunctionReferenceImpl implements CallbackSink {
 public static final MatchNextFunction INSTANCE = new MatchNextFunction();

 @Override
 public Object invoke(Object o) {
  MentionMatch p1 = (MentionMatch) o;
  Intrinsics.checkNotNullParameter(p1, "p1");
  // An empty match advances by one so the search does not repeat forever
  int nextIndex = p1.matcher.end() + (p1.matcher.end() == p1.matcher.start() ? 1 : 0);
  int length = p1.input.length();
  MentionMatch next = null;
  // A start past the end is skipped because Matcher.find(int) throws there. For example, an empty
  // match at the end of a 5-char input gives 6, so null is returned.
  if (nextIndex <= length) {
   Matcher matcher = p1.matcher.pattern().matcher(p1.input);
   Intrinsics.checkNotNullExpressionValue(matcher, "matcher.pattern().matcher(input)");
   CharSequence input = p1.input;
   // find(int) resets the new matcher and searches from nextIndex onward.
   if (matcher.find(nextIndex)) {
    next = new MentionMatch(matcher, input);
   }
  }
  return next;
 }

 public MatchNextFunction() {
  super(1, MentionMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);
 }
}
