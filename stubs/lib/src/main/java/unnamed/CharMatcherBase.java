package unnamed;

import com.google.common.base.CharMatcher;

/**
 * Stands for Guava's package-private CharMatcher.NamedFastMatcher, the base of NoneMatcher: a
 * matcher that is described by the name it is given.
 */
public abstract class CharMatcherBase extends CharMatcher {
    private final String description;

    protected CharMatcherBase(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
