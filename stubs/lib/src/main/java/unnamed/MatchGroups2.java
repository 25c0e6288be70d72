package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/**
 * Stands for Kotlin's internal kotlin.text.MatcherMatchResult (the MatchResult of Regex.find and
 * matchEntire): a matcher that matched, with its groups made on first use.
 */
public final class MatchGroups2 {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchGroups groups;

    public MatchGroups2(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public MatchResult getMatchResult() {
        return matcher;
    }

    public MatchGroups getGroups() {
        return groups;
    }

    public void setGroups(MatchGroups groups) {
        this.groups = groups;
    }
}
