/*
 * Notification record for an account, carrying a title, preview, creation time, destination
 * account, source list and a relative URL. Only isRead is mutable. equals compares all eight
 * fields, and hashCode combines them with a multiplier of 31. toString prints them under a
 * "Default(" prefix.
 */
package unnamed;

import com.lansavio.repository.models.accounts.Account;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InboxNotification implements Notification2 {
   public final long id;
   /**
    * isRead is mutable and takes part in both equals and hashCode. Changing it therefore changes
    * equality and the hash of an instance already stored in a hash-based collection.
    */
   public boolean isRead;
   public final String title;
   public final String preview;
   public final ZonedDateTime createdDate;
   public final Account destination;
   public final List sources;
   public final String relativeUrl;

   public InboxNotification(long id, boolean isRead, String title, String preview, ZonedDateTime createdDate, Account destination, List sources, String relativeUrl) {
      // Only title and relativeUrl are null-checked here. preview is handled null-safely later,
      // but createdDate, destination and sources are dereferenced in hashCode.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(relativeUrl, "relativeUrl");
      this.id = id;
      this.isRead = isRead;
      this.title = title;
      this.preview = preview;
      this.createdDate = createdDate;
      this.destination = destination;
      this.sources = sources;
      this.relativeUrl = relativeUrl;
   }

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public String getPreview() {
      return this.preview;
   }

   @Override
   public ZonedDateTime getCreatedDate() {
      return this.createdDate;
   }

   @Override
   public Account getDestination() {
      return this.destination;
   }

   @Override
   public List getSources() {
      return this.sources;
   }

   @Override
   public boolean isRead() {
      return this.isRead;
   }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof InboxNotification)) {
			return false;
		} else {
			InboxNotification notification = (InboxNotification)other;
			// The primitive id and isRead are compared before the object fields. The object fields
			// use Intrinsics.areEqual, which treats two nulls as equal.
			if (this.id != notification.id) {
				return false;
			} else if (this.isRead != notification.isRead) {
				return false;
			} else if (!Intrinsics.areEqual(this.title, notification.title)) {
				return false;
			} else if (!Intrinsics.areEqual(this.preview, notification.preview)) {
				return false;
			} else if (!Intrinsics.areEqual(this.createdDate, notification.createdDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.destination, notification.destination)) {
				return false;
			} else if (!Intrinsics.areEqual(this.sources, notification.sources)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.relativeUrl, notification.relativeUrl);
			}
		}
	}

	@Override
	public int hashCode() {
		// Example with id 5 and isRead true: Long.hashCode(5) is 5, times 31 gives 155, and (155 +
		// 1) * 31 gives 4836. The title is then folded in through HashUtil.hash.
		int result = Long.hashCode(this.id) * 31;
		int read = this.isRead ? 1 : 0;

		result = (result + read) * 31;
		result = HashUtil.hash(this.title, result, 31);
		String preview = this.preview;
		// preview is the only field after title treated null-safely here, contributing 0 when
		// absent. The later fields throw NullPointerException if null.
		result = (result + (preview == null ? 0 : preview.hashCode())) * 31;
		result = (this.createdDate.hashCode() + result) * 31;
		result = (this.destination.hashCode() + result) * 31;
		result = (this.sources.hashCode() + result) * 31;
		return result + this.relativeUrl.hashCode();
	}

	@Override
	public String toString() {
		long id = this.id;
		boolean isRead = this.isRead;
		String title = this.title;
		String preview = this.preview;
		ZonedDateTime createdDate = this.createdDate;
		Account destination = this.destination;
		List sources = this.sources;
		String relativeUrl = this.relativeUrl;
		StringBuilder builder = new StringBuilder("Default(id=");
		builder.append(id);
		builder.append(", isRead=");
		builder.append(isRead);
		// StringAppender2.appendAll appends the title and preview labels with their values.
		StringAppender2.appendAll(builder, ", title=", title, ", preview=", preview);
		builder.append(", createdDate=");
		builder.append(createdDate);
		builder.append(", destination=");
		builder.append(destination);
		builder.append(", sources=");
		builder.append(sources);
		builder.append(", relativeUrl=");
		builder.append(relativeUrl);
		builder.append(")");
		return builder.toString();
	}
}
