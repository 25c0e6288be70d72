/*
 * Value record for a featured group: id, account id and optional settings. Equality, hashing and
 * the text form all cover the three fields.
 */
package unnamed;

import java.util.Objects;

public final class FeaturedGroupRecord {
    public final long accountId;
    public final long id;
    public final FeaturedGroupSettingsRecord settings;

    public FeaturedGroupRecord(long id, long accountId, FeaturedGroupSettingsRecord featuredGroupSettingsRecord) {
        this.id = id;
        this.accountId = accountId;
        this.settings = featuredGroupSettingsRecord;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof FeaturedGroupRecord)) {
            return false;
        }
        FeaturedGroupRecord featuredGroupRecord = (FeaturedGroupRecord) other;
        if (this.id != featuredGroupRecord.id) {
            return false;
        }
        if (this.accountId != featuredGroupRecord.accountId) {
            return false;
        }
        // Objects.equals treats two null settings as equal.
        return Objects.equals(this.settings, featuredGroupRecord.settings);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, with null settings contributing 0. For example, id
        // 1, accountId 2 and null settings give (1 * 31 + 2) * 31 = 1023.
        int hash = Long.hashCode(this.id) * 31;
        int combined = (hash + Long.hashCode(this.accountId)) * 31;
        FeaturedGroupSettingsRecord featuredGroupSettingsRecord = this.settings;
        return combined + (featuredGroupSettingsRecord == null ? 0 : featuredGroupSettingsRecord.hashCode());
    }

    @Override
    public String toString() {
        // Prints, for example, FeaturedGroup(id=1, accountId=2, settings=null).
        return new StringBuilder("FeaturedGroup(id=").append(this.id).append(", accountId=").append(this.accountId)
                .append(", settings=").append(this.settings).append(")").toString();
    }
}
