package unnamed;

import java.util.regex.Matcher;

/**
 * Stands for Kotlin's private kotlin.text.MatcherMatchResult as MatchNextFunction reads it: the
 * matcher positioned on one match and the text it searched.
 */
public final class MentionMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public MentionMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
