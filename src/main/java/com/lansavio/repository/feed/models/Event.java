/*
 * Holds one feed entry that carries a calendar item, and passes it between Android components as a
 * Parcel. Identity, accounts, creation time, actions and the calendar item are fixed at
 * construction, while the reaction, reply and flag fields are replaced through the FeedItem
 * setters. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, with the calendar item last. equals and hashCode both cover all thirteen fields, so both
 * change whenever a setter runs.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.calendar.CalendarItem;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final, so the instanceof test in equals stays symmetric.
 */
public final class Event implements EventItem {
    public final long id;
    @NonNull
    public final AccountInfo source;
    @NonNull
    public final AccountInfo destination;
    public final long mediaDestinationId;
    @NonNull
    public final ZonedDateTime createdDate;
    /**
     * A raw EnumSet whose element type is not fixed here; it is parceled through Java
     * serialization.
     */
    @NonNull
    public final EnumSet actions;
    /**
     * This field and the four after it are non-final and change through the setters; calendarItem
     * is final.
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
     * Not tied to replies: setReplies leaves it unchanged, so it can disagree with replies.size().
     */
    public int replyCount;
    public int flagCount;
    @NonNull
    public final CalendarItem calendarItem;

    /**
     * Keeps every argument as given, sharing the caller's set, map and list rather than copying
     * them.
     */
    public Event(
        final long id,
        @NonNull AccountInfo source,
        @NonNull AccountInfo destination,
        final long mediaDestinationId,
        @NonNull ZonedDateTime createdDate,
        @NonNull EnumSet actions,
        @Nullable ReactionKind myReactionKind,
        @NonNull Map<ReactionKind, Integer> reactionCounts,
        @Nullable String recentReactionName,
        @NonNull List<Reply> replies,
        final int replyCount,
        final int flagCount,
        @NonNull CalendarItem calendarItem
    )
    {
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(createdDate, "createdDate");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(calendarItem, "calendarItem");
        this.id = id;
        this.source = source;
        this.destination = destination;
        this.mediaDestinationId = mediaDestinationId;
        this.createdDate = createdDate;
        this.actions = actions;
        this.myReactionKind = myReactionKind;
        this.reactionCounts = reactionCounts;
        this.recentReactionName = recentReactionName;
        this.replies = replies;
        this.replyCount = replyCount;
        this.flagCount = flagCount;
        this.calendarItem = calendarItem;
    }

    @Override
    public final int getFlagCount()
    {
        return flagCount;
    }

    @Override
    @NonNull
    public final CalendarItem getCalendarItem()
    {
        return calendarItem;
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
     * Checks every field, mutable ones too, so an event that gets a new reaction, reply or flag
     * value no longer equals an earlier copy.
     */
    @Override
    public final boolean equals(@Nullable Object other)
    {
        if (this == other) {
            return true;
        }

        // instanceof also returns false for null.
        if (!(other instanceof Event)) {
            return false;
        }

        Event that = (Event) other;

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

        if (!Intrinsics.areEqual(this.actions, that.actions)) {
            return false;
        }

        // Identity comparison suits enum constants and copes with null on either side.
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

        if (!Intrinsics.areEqual(this.calendarItem, that.calendarItem)) {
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
     * Multiplies by 31 between fields in the order equals compares them, adding 0 for a null
     * optional field, so equal events hash alike. For example, id 2 gives 62 before the source
     * hash is added. The calendar item's hash is added last without a further multiply. A mutated
     * Event hashes differently, so it cannot be found again as a hash key.
     */
    @Override
    public int hashCode()
    {
        int result = Long.hashCode(id) * 31;
        result = (source.hashCode() + result) * 31;
        result = (destination.hashCode() + result) * 31;
        // Objects.hashCode boxes the long and yields the same value as Long.hashCode.
        result = (java.util.Objects.hashCode(mediaDestinationId) + result) * 31;
        result = (createdDate.hashCode() + result) * 31;
        result = (actions.hashCode() + result) * 31;

        result = (result + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
        result = (reactionCounts.hashCode() + result) * 31;
        result = (result + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;

        result = (java.util.Objects.hashCode(replies) + result) * 31;
        result = (java.util.Objects.hashCode(replyCount) + result) * 31;
        result = (java.util.Objects.hashCode(flagCount) + result) * 31;

        return calendarItem.hashCode() + result;
    }

    /**
     * Throws on null, then stores the caller's map itself.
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
     * Changes only the list reference; replyCount is not recomputed.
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
        return "Event(id=" + id +
            ", source=" + source +
            ", destination=" + destination +
            ", mediaDestinationId=" + mediaDestinationId +
            ", createdDate=" + createdDate +
            ", actions=" + actions +
            ", myReactionKind=" + myReactionKind +
            ", reactionCounts=" + reactionCounts +
            ", recentReactionName=" + recentReactionName +
            ", replies=" + replies +
            ", replyCount=" + replyCount +
            ", flagCount=" + flagCount +
            ", calendarItem=" + calendarItem +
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
    public final void setMyReactionKind(@Nullable ReactionKind reactionKind)
    {
        this.myReactionKind = reactionKind;
    }

    /**
     * 0 reports no file descriptors among the parceled contents.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes in the exact order createFromParcel reads, so any change on one side needs the
     * matching change on the other, or every later field is misread. The accounts go through
     * writeParcelable with their class recorded, and the timestamp and action set are serialized.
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
        out.writeSerializable(actions);

        // 0 marks a null reaction kind; 1 is followed by the constant's name, which valueOf must
        // match when read back.
        if (myReactionKind == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(myReactionKind.name());
        }

        // Size first, then a name and count pair per entry; three entries write 3 followed by
        // three pairs.
        out.writeInt(reactionCounts.size());
        for (Map.Entry<ReactionKind, Integer> entry : reactionCounts.entrySet()) {
            out.writeString(entry.getKey().name());
            out.writeInt(entry.getValue());
        }

        out.writeString(recentReactionName);
        // Length-prefixed reply list, each reply in Reply's own parcel format.
        out.writeInt(replies.size()); Iterator iterator = replies.iterator();
        while (iterator.hasNext()) {
            ((Reply) iterator.next()).writeToParcel(out, flags);
        }

        out.writeInt(replyCount);
        out.writeInt(flagCount);
        // Written by the calendar item itself, with no class name ahead of it, so the reader has
        // to decode it directly through CalendarItem.CREATOR.
        this.calendarItem.writeToParcel(out, flags);
    }

    /**
     * Reads the parcel back in writeToParcel order; Android locates this public static field by
     * name.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>()
    {
        @Override
        @NonNull
        public Event createFromParcel(@NonNull Parcel in)
        {
            Intrinsics.checkNotNullParameter(in, "parcel");
            long id = in.readLong();
            // Event's class loader resolves the AccountInfo class that writeParcelable recorded.
            AccountInfo source = in.readParcelable(Event.class.getClassLoader());
            AccountInfo destination = in.readParcelable(Event.class.getClassLoader());
            long mediaDestinationId = in.readLong();
            ZonedDateTime createdDate = (ZonedDateTime) in.readSerializable();
            EnumSet actions = (EnumSet) in.readSerializable();

            ReactionKind myReactionKind;
            // Only 0 yields null; any other flag is followed by a name.
            if (in.readInt() == 0) {
                myReactionKind = null;
            } else {
                String kindName = in.readString();
                myReactionKind = ReactionKind.valueOf(kindName);
            }

            int reactionCountsSize = in.readInt();
            // The empty loop does its work in the update clause: put's arguments are evaluated
            // left to right, so each name is read before its count. LinkedHashMap keeps the
            // entries in the order they were written.
            Map<ReactionKind, Integer> reactionCounts = new LinkedHashMap<>(reactionCountsSize);
            // each step reads a reaction kind name and stores the entry for it
            for (int i = 0; i != reactionCountsSize;
                    reactionCounts.put(ReactionKind.valueOf(in.readString()), in.readInt()), i += 1) {
            }

            String recentReactionName = in.readString();
            int repliesSize = in.readInt();
            List<Reply> replies = new ArrayList<>(repliesSize);
            // Each pass decodes one Reply before incrementing i, consuming exactly repliesSize
            // replies.
            for (int i = 0; i != repliesSize; replies.add(Reply.CREATOR.createFromParcel(in)), i += 1)
            {
            }

            int replyCount = in.readInt();
            int flagCount = in.readInt();
            // Must be read last, mirroring the final write.
            CalendarItem calendarItem = CalendarItem.CREATOR.createFromParcel(in);

            // The constructor runs its null checks again on the decoded values.
            return new Event(
                id,
                source,
                destination,
                mediaDestinationId,
                createdDate,
                actions,
                myReactionKind,
                reactionCounts,
                recentReactionName,
                replies,
                replyCount,
                flagCount,
                calendarItem
            );
        }

        // Returns a typed array of the requested size with every element null.
        @NonNull
        @Override
        public Event[] newArray(int size)
        {
            return new Event[size];
        }
    };
}
