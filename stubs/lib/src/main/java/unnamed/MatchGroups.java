package unnamed;

import java.util.AbstractList;

/**
 * Stands for the group values of Kotlin's internal kotlin.text.MatcherMatchResult: group i of the
 * match as text (empty when the group took no part in the match).
 */
public final class MatchGroups extends AbstractList<String> {
    public final MatchGroups2 match;

    public MatchGroups(MatchGroups2 match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String value = match.getMatchResult().group(index);
        return value == null ? "" : value;
    }

    @Override
    public int size() {
        return match.getMatchResult().groupCount() + 1;
    }
}
