/*
 * Immutable value holding a draft id, an optional URL and a required end date; equality, hashing
 * and the text form all use the three fields.
 */
package unnamed;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDraft {
   public final long draftId;
   public final String url;
   public final LocalDate endDate;

   public AnnouncementDraft(long draftId, String url, LocalDate endDate) {
      // Only endDate is null-checked, so url may be null, and equals and hashCode both handle that
      // case.
      Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.draftId = draftId;
      this.url = url;
      this.endDate = endDate;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof AnnouncementDraft)) {
         return false;
      } else {
         AnnouncementDraft draft = (AnnouncementDraft)other;
         // Fields are compared in declaration order and the first mismatch returns false; url and
         // endDate go through areEqual, which treats two nulls as equal.
         if (this.draftId != draft.draftId) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, draft.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endDate, draft.endDate)) {
            return false;
         } else {
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines fields as ((id hash)*31 + url hash)*31 + date hash, with 0 for a null url; for
      // draftId 5 and a null url that is (5*31+0)*31 = 4805 plus the date's hash.
      int hash = Long.hashCode(this.draftId);
      String url = this.url;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      return (hash * 31 + urlHash) * 31 + this.endDate.hashCode();
   }

   @Override
   public final String toString() {
      long draftId = this.draftId;
      String url = this.url;
      LocalDate endDate = this.endDate;
      StringBuilder builder = new StringBuilder("AnnouncementDraftPost(draftId=");
      builder.append(draftId);
      builder.append(", url=");
      builder.append(url);
      builder.append(", endDate=");
      builder.append(endDate);
      builder.append(")");
      return builder.toString();
   }
}
