/*
 * Holds one feed entry of the NewsletterItem kind and carries it between Android components as a
 * Parcel. Identity, accounts, creation time, title, actions, subtitle and cover URL are fixed at
 * construction, while the reaction, reply and flag fields are replaced through the FeedItem
 * setters. writeToParcel and CREATOR.createFromParcel must stay in lockstep, writing and reading
 * the same fields in the same order, with length prefixes for the reaction map and the reply list.
 * equals and hashCode both cover all fifteen fields, the mutable ones included.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof test in equals cannot be made asymmetric by a subclass.
 */
public final class Bulletin implements NewsletterItem {
    public final long id;
    @NonNull
    public final AccountInfo source;
    @NonNull
    public final AccountInfo destination;
    public final long mediaDestinationId;
    @NonNull
    public final ZonedDateTime createdDate;
    @NonNull
    public final String title;
    /**
     * A raw EnumSet with no element type fixed here; it crosses the parcel through Java
     * serialization.
     */
    @NonNull
    public final EnumSet actions;
    /**
     * From here through flagCount the fields are non-final and change through the setters; the
     * fields after them are final again.
     */
    @Nullable
    public ReactionKind myReactionKind;
    @NonNull
    public Map<ReactionKind, Integer> reactionCounts;
    @Nullable
    public String recentReactionName;
    @NonNull
    public List<Reply> replies;
    /**
     * Held apart from replies: setReplies leaves it alone, so it can differ from replies.size().
     */
    public int replyCount;
    public int flagCount;
    @Nullable
    public final String subtitle;
    @Nullable
    public final String coverUrl;

    /**
     * Stores each argument as given, without copying the set, map or list, so a caller that keeps
     * those references can still change this item.
     */
    public Bulletin(
        final long id,
        @NonNull AccountInfo source,
        @NonNull AccountInfo destination,
        final long mediaDestinationId,
        @NonNull ZonedDateTime createdDate,
        @NonNull String title,
        @NonNull EnumSet actions,
        @Nullable ReactionKind myReactionKind,
        @NonNull Map<ReactionKind, Integer> reactionCounts,
        @Nullable String recentReactionName,
        @NonNull List<Reply> replies,
        final int replyCount,
        final int flagCount,
        @Nullable String subtitle,
        @Nullable String coverUrl
    )
    {
        // These checks throw on a null argument before any field is assigned; the nullable
        // parameters pass through as null.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(createdDate, "createdDate");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.id = id;
        this.source = source;
        this.destination = destination;
        this.mediaDestinationId = mediaDestinationId;
        this.createdDate = createdDate;
        this.title = title;
        this.actions = actions;
        this.myReactionKind = myReactionKind;
        this.reactionCounts = reactionCounts;
        this.recentReactionName = recentReactionName;
        this.replies = replies;
        this.replyCount = replyCount;
        this.flagCount = flagCount;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
    }

    @Override
    public final int getFlagCount()
    {
        return flagCount;
    }

    @Override
    @Nullable
    public final String getCoverUrl()
    {
        return coverUrl;
    }

    @Override
    @NonNull
    public final List<Reply> getReplies()
    {
        return replies;
    }

    @Override
    public final void setFlagCount(int count)
    {
        this.flagCount = count;
    }

    @Override
    @NonNull
    public final Map<ReactionKind, Integer> getReactionCounts()
    {
        return reactionCounts;
    }

    @Override
    public final long getId()
    {
        return id;
    }

    @Override
    @NonNull
    public final String getTitle()
    {
        return title;
    }

    @Override
    @NonNull
    public final ZonedDateTime getCreatedDate()
    {
        return createdDate;
    }

    @Override
    @NonNull
    public final EnumSet getActions()
    {
        return actions;
    }

    /**
     * Compares every field, the mutable ones included, so two copies of one bulletin stop being
     * equal once either gets a new reaction, reply or flag value.
     */
    @Override
    public final boolean equals(@Nullable Object other)
    {
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Bulletin)) {
            return false;
        }

        Bulletin that = (Bulletin) other;

        if (this.id != that.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.destination, that.destination)) {
            return false;
        }

        if (this.mediaDestinationId != that.mediaDestinationId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.createdDate, that.createdDate)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.actions, that.actions)) {
            return false;
        }

        // Reaction kinds are enum constants, so an identity check is enough and it handles null on
        // either side.
        if (this.myReactionKind != that.myReactionKind) {
            return false;
        }

        if (!Intrinsics.areEqual(this.reactionCounts, that.reactionCounts)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.recentReactionName, that.recentReactionName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.replies, that.replies)) {
            return false;
        }

        if (this.replyCount != that.replyCount) {
            return false;
        }

        if (this.flagCount != that.flagCount) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) {
            return false;
        }

        return true;
    }

    @Override
    public final void setReplyCount(int count)
    {
        this.replyCount = count;
    }

    /**
     * Folds the fields in the order equals checks them, using the multiply-by-31 chain and adding
     * 0 for a null optional field, so equal bulletins hash alike. For example, id 1 starts result
     * at 31, and a source hash h then gives (h + 31) * 31. Because the mutable fields take part,
     * the hash changes after any setter, so a Bulletin used as a hash key cannot be found again
     * once it has been changed.
     */
    @Override
    public int hashCode()
    {
        // Long.hashCode XORs the high and low 32 bits of the id.
        int result = Long.hashCode(id) * 31;
        result = (source.hashCode() + result) * 31;
        result = (destination.hashCode() + result) * 31;
        result = (java.util.Objects.hashCode(mediaDestinationId) + result) * 31;
        result = (createdDate.hashCode() + result) * 31;
        result = (java.util.Objects.hashCode(title) + result) * 31;
        result = (actions.hashCode() + result) * 31;

        result = (result + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
        result = (reactionCounts.hashCode() + result) * 31;
        result = (result + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;

        result = (java.util.Objects.hashCode(replies) + result) * 31;
        result = (java.util.Objects.hashCode(replyCount) + result) * 31;
        result = (java.util.Objects.hashCode(flagCount) + result) * 31;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;

        return result + (coverUrl == null ? 0 : coverUrl.hashCode());
    }

    /**
     * Throws on null, then keeps the caller's map itself rather than a copy.
     */
    @Override
    public final void setReactionCounts(@NonNull Map<ReactionKind, Integer> map)
    {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.reactionCounts = map;
    }

    @Override
    public final int getReplyCount()
    {
        return replyCount;
    }

    @Override
    @NonNull
    public final AccountInfo getSource()
    {
        return source;
    }

    /**
     * Swaps only the list reference; replyCount keeps its old value.
     */
    @Override
    public final void setReplies(@NonNull List<Reply> list)
    {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.replies = list;
    }

    @Override
    @Nullable
    public final ReactionKind getMyReactionKind()
    {
        return myReactionKind;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "Bulletin(id=" + id +
            ", source=" + source +
            ", destination=" + destination +
            ", mediaDestinationId=" + mediaDestinationId +
            ", createdDate=" + createdDate +
            ", title=" + title +
            ", actions=" + actions +
            ", myReactionKind=" + myReactionKind +
            ", reactionCounts=" + reactionCounts +
            ", recentReactionName=" + recentReactionName +
            ", replies=" + replies +
            ", replyCount=" + replyCount +
            ", flagCount=" + flagCount +
            ", subtitle=" + subtitle +
            ", coverUrl=" + coverUrl +
            ")";
    }

    @Override
    @NonNull
    public final AccountInfo getDestination()
    {
        return destination;
    }

    @Override
    @Nullable
    public final String getRecentReactionName()
    {
        return recentReactionName;
    }

    @Override
    public final void setRecentReactionName(@Nullable String s)
    {
        this.recentReactionName = s;
    }

    @Override
    @Nullable
    public final String getSubtitle()
    {
        return subtitle;
    }

    @Override
    public final void setMyReactionKind(@Nullable ReactionKind reactionKind)
    {
        this.myReactionKind = reactionKind;
    }

    /**
     * 0 reports no special contents such as file descriptors in the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes fields in a fixed order that createFromParcel reads back one for one, so adding,
     * dropping or moving a write without the matching read shifts every later value.
     * writeParcelable records each account's class so the reader can rebuild it, and the timestamp
     * and action set go through Java serialization.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeParcelable(source, flags);
        out.writeParcelable(destination, flags);
        out.writeLong(mediaDestinationId);
        out.writeSerializable(createdDate);
        out.writeString(title);
        out.writeSerializable(actions);

        // A presence flag comes before the optional reaction kind: 0 means null, and 1 is followed
        // by the constant's name. Because the name is written, a renamed constant makes valueOf
        // throw on the reading side.
        if (myReactionKind == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(myReactionKind.name());
        }

        // The map goes out as its size, then a name and count pair per entry, so a map with two
        // entries writes 2, name, count, name, count.
        out.writeInt(reactionCounts.size());
        for (Map.Entry<ReactionKind, Integer> entry : reactionCounts.entrySet()) {
            out.writeString(entry.getKey().name());
            out.writeInt(entry.getValue());
        }

        out.writeString(recentReactionName);
        // The reply list is length-prefixed, and each reply writes itself in Reply's own format,
        // which the reader decodes through Reply.CREATOR.
        out.writeInt(replies.size()); Iterator iterator = replies.iterator();
        while (iterator.hasNext()) {
            ((Reply) iterator.next()).writeToParcel(out, flags);
        }

        out.writeInt(replyCount);
        out.writeInt(flagCount);
        // writeString accepts null, so the optional strings need no separate presence flag.
        out.writeString(subtitle);
        out.writeString(coverUrl);
    }

    /**
     * Rebuilds a Bulletin by reading the parcel in writeToParcel order; Android finds this public
     * static field by its name when unparceling.
     */
    public static final Parcelable.Creator<Bulletin> CREATOR = new Parcelable.Creator<Bulletin>()
    {
        @Override
        @NonNull
        public Bulletin createFromParcel(@NonNull Parcel in)
        {
            Intrinsics.checkNotNullParameter(in, "parcel");
            long id = in.readLong();
            // Bulletin's class loader is passed so the AccountInfo class recorded by
            // writeParcelable can be resolved.
            AccountInfo source = in.readParcelable(Bulletin.class.getClassLoader());
            AccountInfo destination = in.readParcelable(Bulletin.class.getClassLoader());
            long mediaDestinationId = in.readLong();
            ZonedDateTime createdDate = (ZonedDateTime) in.readSerializable();
            String title = in.readString();
            EnumSet actions = (EnumSet) in.readSerializable();

            ReactionKind myReactionKind;
            // Any nonzero flag counts as present; only 0 yields null.
            if (in.readInt() == 0) {
                myReactionKind = null;
            } else {
                String kindName = in.readString();
                myReactionKind = ReactionKind.valueOf(kindName);
            }

            int reactionCountsSize = in.readInt();
            // LinkedHashMap keeps the entries in parcel order, which matches the writer's
            // iteration order. The loop body is empty because its work sits in the update clause:
            // Java evaluates put's arguments left to right, so each name is read before its count,
            // and i advances only after the put.
            Map<ReactionKind, Integer> reactionCounts = new LinkedHashMap<>(reactionCountsSize);
            // each step reads a reaction kind name and stores the entry for it
            for (int i = 0; i != reactionCountsSize;
                    reactionCounts.put(ReactionKind.valueOf(in.readString()), in.readInt()), i += 1) {
            }

            String recentReactionName = in.readString();
            int repliesSize = in.readInt();
            List<Reply> replies = new ArrayList<>(repliesSize);
            // Same empty-body pattern: each pass decodes one Reply from the current parcel
            // position before counting it, so exactly repliesSize replies are consumed.
            for (int i = 0; i != repliesSize; replies.add(Reply.CREATOR.createFromParcel(in)), i += 1)
            {
            }

            // Read as its own value, not taken from the size of the list just decoded.
            int replyCount = in.readInt();
            int flagCount = in.readInt();
            String subtitle = in.readString();
            String coverUrl = in.readString();

            // Building through the constructor runs its null checks again, so a parcel that yields
            // a null account, date, title or action set fails here.
            return new Bulletin(
                id,
                source,
                destination,
                mediaDestinationId,
                createdDate,
                title,
                actions,
                myReactionKind,
                reactionCounts,
                recentReactionName,
                replies,
                replyCount,
                flagCount,
                subtitle,
                coverUrl
            );
        }

        // Returns a typed array of the requested size with every element null.
        @NonNull
        @Override
        public Bulletin[] newArray(int size)
        {
            return new Bulletin[size];
        }
    };
}
