/*
 * Holds one notification about a post as an immutable value and exposes it through the
 * Notification2 getters. The fields are public and final, so postId is read directly. Equality,
 * hashing and the text form cover all eight fields, so two notifications with the same id but a
 * different read state are unequal.
 */
package unnamed;

import com.lansavio.repository.models.accounts.Account;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Objects;

/**
 * A notification about the post postId.
 */
public final class PostNotification implements Notification2 {
    public final long id;
    public final long postId;
    public final boolean isRead;
    public final String title;
    public final String preview;
    public final ZonedDateTime createdDate;
    public final Account destination;
    /**
     * sources is a raw List kept as given. equals and hashCode delegate to the list's own methods,
     * so element order counts under the List contract.
     */
    public final List sources;

    public PostNotification(long id, long postId, boolean isRead, String title, String preview, ZonedDateTime createdDate, Account destination, List sources) {
        this.id = id;
        this.postId = postId;
        this.isRead = isRead;
        this.title = title;
        this.preview = preview;
        this.createdDate = createdDate;
        this.destination = destination;
        this.sources = sources;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPreview() {
        return preview;
    }

    @Override
    public ZonedDateTime getCreatedDate() {
        return createdDate;
    }

    @Override
    public Account getDestination() {
        return destination;
    }

    @Override
    public List getSources() {
        return sources;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null and every other Notification2 type, so a notification of another
        // kind with the same id never equals this one.
        if (!(other instanceof PostNotification)) return false;
        PostNotification that = (PostNotification) other;
        return id == that.id && postId == that.postId && isRead == that.isRead
                && Objects.equals(title, that.title) && Objects.equals(preview, that.preview)
                && Objects.equals(createdDate, that.createdDate)
                && Objects.equals(destination, that.destination) && Objects.equals(sources, that.sources);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, with the primitives boxed by
        // Objects.hash, so equal notifications get equal hashes.
        return Objects.hash(id, postId, isRead, title, preview, createdDate, destination, sources);
    }

    @Override
    public String toString() {
        return "Post(id=" + id + ", postId=" + postId + ", isRead=" + isRead + ", title=" + title
                + ", preview=" + preview + ", createdDate=" + createdDate + ", destination=" + destination
                + ", sources=" + sources + ")";
    }
}
