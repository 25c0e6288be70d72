/*
 * CharMatcherBase that matches no character. indexIn still validates that start lies in 0 to
 * length inclusive and throws otherwise, then returns -1.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class NoneMatcher extends CharMatcherBase {
   public static final NoneMatcher INSTANCE = new NoneMatcher();

   public NoneMatcher() {
      super("CharMatcher.none()");
   }

   @Override
   public int indexIn(CharSequence sequence, int start) {
      Preconditions.checkPositionIndex(start, sequence.length());
      return -1;
   }

   @Override
   public boolean matches(char c) {
      return false;
   }
}
