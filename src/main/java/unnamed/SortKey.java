/*
 * Comparable key built from a track format: matches comes from a support check on sign, and
 * hasFlag from the lowest bit of selectionFlags. Keys order by matches first, then by hasFlag,
 * with false before true in each.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.ComparisonChain;

public final class SortKey implements Comparable {
  public final boolean hasFlag;
  public final boolean matches;

  public SortKey(Format format, int sign) {
    this.hasFlag = (format.selectionFlags & 1) != 0;
    this.matches = SupportChecks.isSupported(sign, false);
  }

  public int compareKeys(SortKey other) {
    return ComparisonChain.start().compare(this.matches, other.matches)
            .compare(this.hasFlag, other.hasFlag)
            .result();
  }

  @Override
  public int compareTo(Object o) {
    return compareKeys((SortKey) o);
  }
}
