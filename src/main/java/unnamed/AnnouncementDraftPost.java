/*
 * Immutable value holding an announcement draft's optional URL and required end date, with equals,
 * hashCode and toString all based on both fields.
 */
package unnamed;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDraftPost {
    public final LocalDate endDate;
    public final String url;

    public AnnouncementDraftPost(String str, LocalDate localDate) {
        // endDate is null-checked here, so equals, hashCode and toString use it without further
        // checks; url may be null.
        Intrinsics.checkNotNullParameter(localDate, "endDate");
        this.url = str;
        this.endDate = localDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementDraftPost)) {
            return false;
        }
        AnnouncementDraftPost other = (AnnouncementDraftPost) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (Intrinsics.areEqual(this.endDate, other.endDate)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // A null url contributes 0, so such a post hashes to endDate.hashCode() alone; otherwise
        // the result is 31 times the URL hash plus the date hash.
        return (31 * (str == null ? 0 : str.hashCode())) + this.endDate.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnnouncementDraftPost(url=");
        sb.append(this.url);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(')');
        return sb.toString();
    }
}
