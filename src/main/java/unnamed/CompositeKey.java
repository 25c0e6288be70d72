/*
 * Immutable key built from a name, a kind, options, config and settings, with value equality over
 * all five fields. equals and hashCode cover the same fields, so equal keys hash alike. In
 * hashCode, options is the only field that may be null.
 */
package unnamed;

public final class CompositeKey {
    public final String name;
    public final KeyOptions options;
    public final KeyConfig config;
    public final MediaMetadata settings;
    public final KeyKind kind;

    public CompositeKey(String name, KeyKind kind, KeyOptions options, KeyConfig config, MediaMetadata settings, MessageUtils ignored) {
        this.name = name;
        this.options = options;
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof CompositeKey)) {
            return false;
        } else {
            CompositeKey other = (CompositeKey)another;
            // kind is compared with its own equals, so a null kind on this key throws; the other
            // four fields go through BuildConfig.areEqual.
            return !BuildConfig.areEqual(this.name, other.name) ? false : (!this.kind.equals(other.kind) ? false : (!BuildConfig.areEqual(this.options, other.options) ? false : (!BuildConfig.areEqual(this.config, other.config) ? false : BuildConfig.areEqual(this.settings, other.settings))));
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((((name*31 + options)*31 + config)*31 + kind)*31 + settings). A
        // null options contributes 0, while a null name, config, kind or settings throws.
        int result = this.name.hashCode() * 31;
        KeyOptions optionsValue = this.options;
        result = (result + (optionsValue != null ? optionsValue.hashCode() : 0)) * 31;
        result = (result + this.config.hashCode()) * 31;
        result = (result + this.kind.hashCode()) * 31;
        result += this.settings.hashCode();
        return result;
    }
}
