/*
 * Defines a Parcelable chat-message model: one interface exposing the id, creator details,
 * creation date, edited flag, optional thread id and a reactions map, plus six final
 * implementations that differ only in payload (text with optional mentions, no payload for
 * Unsupported and Deleted, a video asset, an image set, or an image URL string). Each
 * implementation's CREATOR rebuilds an object by reading fields in exactly the order its
 * writeToParcel writes them, so the two methods must change together. copy builds a new instance
 * of the same class with a new id, thread id and reactions and carries every other field over, and
 * MessageDefaults.copy fills in masked arguments from the message before delegating to it. equals,
 * hashCode and toString compare, hash and print every field of the concrete class.
 */
package com.lansavio.repository.models.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.assets.AmberAsset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Common view over every message kind; extending Parcelable lets any implementation travel through
 * an Android Parcel or Bundle, with the concrete class's CREATOR doing the reading.
 */
public interface Message extends Parcelable {

    /**
     * Returned as the stored string; nothing in these classes parses or validates it.
     */
    String getCreatedDate();

    long getCreatorId();

    String getCreatorAvatar();

    String getCreatorName();

    /**
     * Implementations return a new object of their own concrete class with these three values
     * replaced and every other field taken from the receiver; the receiver itself is not changed.
     */
    Message copy(
        long id,
        Long threadId,
        Map reactions
    );

    /**
     * Read straight from the stored flag; in parcels it travels as an int, 1 for true and 0 for
     * false.
     */
    boolean isEdited();

    long getId();

    /**
     * Raw map whose keys each implementation writes as strings and whose values it writes as lists
     * of longs, so entries must have that shape before writeToParcel is called.
     */
    Map getReactions();

    /**
     * May return null; every writeToParcel encodes null as a single 0 int and a value as a 1
     * followed by the long.
     */
    Long getThreadId();

    /**
     * Static helper that stands in for default arguments on copy: callers pass a bit mask saying
     * which arguments to ignore.
     */
    abstract class MessageDefaults {

        // Bits 1, 2 and 4 of the mask select which arguments fall back to the message's current values.
        public static Message copy(Message message, long id, Long threadId, Map reactions, int i, Object obj) {
            // Example: i = 5 sets bits 1 and 4, so id and reactions come from the message and the
            // caller's threadId is kept; i = 0 uses all three arguments as passed, including a
            // null threadId.
            if ((i & 1) != 0) {
                id = message.getId();
            }
            if ((i & 2) != 0) {
                threadId = message.getThreadId();
            }
            if ((i & 4) != 0) {
                reactions = message.getReactions();
            }
            // Dispatches to the message's own copy, so the result has the same concrete class as
            // the message passed in.
            return message.copy(id, threadId, reactions);
        }
    }

    /**
     * Message carrying a required text body and an optional list of Parcelable mentions, alongside
     * the shared fields.
     */
    final class Text implements Message {
        /**
         * Rebuilds a Text from a Parcel; the reads below must follow the same order and encodings
         * as writeToParcel or every later field is misread.
         */
        public static final Creator<Text> CREATOR = new Creator<Text>() {
            @Override
            public Text createFromParcel(Parcel input) {
                // Fails before any read if no parcel is given, so no partial object is built.
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                // Any nonzero int reads as true; the writer only ever emits 1 or 0.
                boolean edited = input.readInt() != 0;
                String text = input.readString();
                // Reads a presence flag first and reads the long only when the flag is nonzero; a
                // 0 flag leaves threadId null and consumes nothing more.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                // Stays null when the presence flag is 0, which keeps a missing list apart from an
                // empty one after a round trip.
                List mentions = null;
                if (input.readInt() != 0) {
                    int size = input.readInt();
                    // Sized to the count just read, so the list never has to grow while filling.
                    mentions = new ArrayList(size);
                    for (int i = 0; i != size; i++) {
                        // Each mention is read as a whole Parcelable, with Text's class loader
                        // used to find the concrete class named in the parcel.
                        mentions.add(input.readParcelable(Text.class.getClassLoader()));
                    }
                }
                // Number of reaction entries; unlike mentions there is no presence flag, so the
                // map is always rebuilt, empty when the count is 0.
                int size = input.readInt();
                // LinkedHashMap keeps entries in parcel order, so the rebuilt map iterates its
                // keys in the order the writer's map iterated them.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    // Each entry is a key string, a count and then that many longs, for example
                    // "k", 2, 3, 7 gives the list [3, 7].
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        // Values come back boxed as Long, whatever Number subtype they had before
                        // writing.
                        values.add(Long.valueOf(input.readLong()));
                    }
                    // The writer iterates a Map, so keys arrive unique and no put here overwrites
                    // an earlier one.
                    reactions.put(key, values);
                }
                return new Text(
                    id,
                    creatorId,
                    creatorName,
                    createdDate,
                    edited,
                    text,
                    threadId,
                    creatorAvatar,
                    mentions,
                    reactions
                );
            }

            @Override
            public Text[] newArray(int size) {
                // Required by Parcelable.Creator; returns an array of nulls of the requested
                // length.
                return new Text[size];
            }
        };
        /**
         * Fields are public and read directly by equals, hashCode, toString and writeToParcel of
         * this class.
         */
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        public final String text_;
        /**
         * Nullable; null and an empty list are different values for equals, hashCode and
         * parcelling.
         */
        public final List mentions_;
        public final String creatorAvatar_;
        /**
         * Unlike the other fields this one is not final; equals, hashCode and writeToParcel read
         * it through getThreadId.
         */
        public Long threadId_;
        /**
         * Stored as the reference passed in, so changes made later to the caller's map are seen
         * here too.
         */
        public final Map reactions_;

        /**
         * creatorName, createdDate, text and reactions must be non-null and fail here if not;
         * threadId, creatorAvatar and mentions may be null.
         */
        public Text(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            String text,
            Long threadId,
            String creatorAvatar,
            List mentions,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.text_ = text;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.mentions_ = mentions;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        @Override
        public Message copy(
            long id,
            Long threadId,
            Map reactions) {
            // The reactions argument is checked first, before any field is read.
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            String text = text_;
            String creatorAvatar = creatorAvatar_;
            // The new Text shares this mentions list reference with the original; no new list is
            // made.
            List mentions = mentions_;
            // These repeat the constructor's checks on values taken from this object, which the
            // constructor already validated when it was built.
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            // id, threadId and reactions come from the arguments; all other constructor arguments
            // are this object's field values.
            return new Text(
                id,
                creatorId,
                creatorName,
                createdDate,
                edited,
                text,
                threadId,
                creatorAvatar,
                mentions,
                reactions
            );
        }

        /**
         * Value equality over all ten fields; the fields are compared in declaration order and the
         * first difference returns false.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Text is final, so this check also rules out every other Message class, even one with
            // identical shared fields.
            if (!(other instanceof Text)) return false;
            Text text = (Text) other;
            if (id_ != text.id_) return false;
            if (creatorId_ != text.creatorId_) return false;
            // areEqual is null-safe, so two null values count as equal and a null never equals a
            // non-null.
            if (!Intrinsics.areEqual(creatorName_, text.creatorName_)) return false;
            if (
                !Intrinsics.areEqual(getCreatedDate(), text.getCreatedDate())) return false;
            if (isEdited() != text.isEdited()) return false;
            if (!Intrinsics.areEqual(text_, text.text_)) return false;
            if (!Intrinsics.areEqual(getThreadId(), text.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), text.getCreatorAvatar())) return false;
            // A null mentions list and an empty one are not equal here.
            if (!Intrinsics.areEqual(mentions_, text.mentions_)) return false;
            if (!Intrinsics.areEqual(reactions_, text.reactions_)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field into the result and multiplies by 31 after each; for id 1 and
            // creatorId 2 the first steps give 1 * 31 = 31 and then (2 + 31) * 31 = 1023.
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            // The edited flag contributes 1 for true and 0 for false.
            result = (result + (edited ? 1 : 0)) * 31;
            result = (java.util.Objects.hashCode(text_) + result) * 31;
            // Nullable fields contribute 0 when null, so the hash never dereferences a missing
            // value.
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            result = (result + (mentions_ == null ? 0 : mentions_.hashCode())) * 31;
            // The reactions hash is added last and not multiplied, ending the chain; the same
            // fields as equals are used, so equal objects hash equally.
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        /**
         * Prints every field in declaration order, for example Text(id=1, creatorId=2, ...,
         * threadId=null, ...); nulls print as the word null and the map and list use their own
         * toString.
         */
        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            String text = text_;
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            List mentions = mentions_;
            Map reactions = reactions_;
            return new StringBuilder().append("Text(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", text=").append(text).append(", threadId=").append(threadId).append(", creatorAvatar=")
                    .append(creatorAvatar).append(", mentions=").append(mentions).append(", reactions=").append(reactions)
                    .append(")").toString();
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order createFromParcel reads them: id, creatorId, creatorName,
         * createdDate, edited, text, thread id, avatar, mentions, reactions.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            // Booleans go out as 1 or 0 because this code writes them with writeInt.
            out.writeInt(isEdited() ? 1 : 0);
            out.writeString(text_);
            Long threadId = getThreadId();
            // A missing thread id costs one int (0); a present one writes 1 and then the long,
            // matching the reader's flag check.
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            // May be null; Parcel's writeString and readString carry a null string through as
            // null.
            out.writeString(getCreatorAvatar());
            List mentions = mentions_;
            // The presence flag tells the reader whether to expect a size and elements or leave
            // mentions null.
            if (mentions == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(mentions.size());
                // Every element is cast to Parcelable, so the list may only hold Parcelable
                // values; flags are passed on to each element.
                for (Parcelable mention : (List<Parcelable>) mentions) {
                    out.writeParcelable(mention, flags);
                }
            }
            Map reactions = reactions_;
            // The entry count is written first so the reader knows how many key and list groups
            // follow.
            out.writeInt(reactions.size());
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                // Each value list is written as its size and then its elements; for {"k": [3, 7]}
                // the entry writes "k", 2, 3, 7 after the map size 1.
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    // Values are cast to Number and written as longs, so an Integer 5 goes out as
                    // 5L and comes back as a Long.
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }

    /**
     * Message with only the shared fields and no payload; its class alone marks the kind.
     */
    final class Unsupported implements Message {
        /**
         * Reads the shared fields in writeToParcel's order: id, creatorId, name, date, edited
         * flag, thread id, avatar, reactions.
         */
        public static final Creator<Unsupported> CREATOR = new Creator<Unsupported>() {
            @Override
            public Unsupported createFromParcel(Parcel input) {
                // Fails before reading anything when no parcel is given.
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                boolean edited = input.readInt() != 0;
                // The flag int is always read; the long follows only when the flag is nonzero.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                int size = input.readInt();
                // Insertion-ordered, so reactions iterate in the order they were parcelled.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        values.add(Long.valueOf(input.readLong()));
                    }
                    // Each key maps to a freshly built list of Long values read right above.
                    reactions.put(key, values);
                }
                // Reactions are passed through without a null check here, but they are never null
                // after a read since the map is always created.
                return new Unsupported(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactions);
            }

            @Override
            public Unsupported[] newArray(int size) {
                return new Unsupported[size];
            }
        };
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        public final String creatorAvatar_;
        public Long threadId_;
        /**
         * Stored as the given reference; writeToParcel and hashCode call methods on it.
         */
        public final Map reactions_;

        /**
         * Only creatorName and createdDate are checked for null; every other reference argument is
         * stored as given.
         */
        public Unsupported(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            Long threadId,
            String creatorAvatar,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        /**
         * Keeps every field but the three arguments; the reactions argument is checked here even
         * though the constructor does not check it.
         */
        @Override
        public Message copy(
            long id,
            Long threadId,
            Map reactions) {
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            String creatorAvatar = creatorAvatar_;
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            return new Unsupported(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactions);
        }

        /**
         * Compares all eight fields; the class check means an Unsupported never equals a Deleted
         * or any other kind with the same shared fields.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unsupported)) return false;
            Unsupported unsupported = (Unsupported) other;
            if (id_ != unsupported.id_) return false;
            if (creatorId_ != unsupported.creatorId_) return false;
            if (!Intrinsics.areEqual(creatorName_, unsupported.creatorName_)) return false;
            if (
                !Intrinsics.areEqual(getCreatedDate(), unsupported.getCreatedDate())) return false;
            if (isEdited() != unsupported.isEdited()) return false;
            if (!Intrinsics.areEqual(getThreadId(), unsupported.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), unsupported.getCreatorAvatar())) return false;
            if (!Intrinsics.areEqual(reactions_, unsupported.reactions_)) return false;
            return true;
        }

        /**
         * Same 31-multiplier chain as the other kinds, over only the shared fields, ending with
         * the unmultiplied reactions hash.
         */
        @Override
        public int hashCode() {
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            result = (result + (edited ? 1 : 0)) * 31;
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        /**
         * Output begins with Unsupported( and lists the eight fields in declaration order.
         */
        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            Map reactions = reactions_;
            return new StringBuilder().append("Unsupported(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", threadId=").append(threadId).append(", creatorAvatar=").append(creatorAvatar)
                    .append(", reactions=").append(reactions).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Layout: id, creatorId, name, date, edited as 1 or 0, thread id flag and optional long,
         * avatar, then the reactions block; createFromParcel reads exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            out.writeInt(isEdited() ? 1 : 0);
            // Null thread id writes just 0; a value writes 1 and the long.
            Long threadId = getThreadId();
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            out.writeString(getCreatorAvatar());
            Map reactions = reactions_;
            // Entry count first, then per entry the key, list size and each value as a long.
            out.writeInt(reactions.size());
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }

    /**
     * Message with only the shared fields, laid out and parcelled like Unsupported; being a
     * separate class keeps it distinct in equals and instanceof checks.
     */
    final class Deleted implements Message {
        /**
         * Rebuilds a Deleted by reading the same field sequence its writeToParcel produces.
         */
        public static final Creator<Deleted> CREATOR = new Creator<Deleted>() {
            @Override
            public Deleted createFromParcel(Parcel input) {
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                // Nonzero reads as true; the writer emits 1 or 0.
                boolean edited = input.readInt() != 0;
                // The thread id long is read only when the preceding flag int is nonzero.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                int size = input.readInt();
                // Insertion order of the parcel is kept in the rebuilt map.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        values.add(Long.valueOf(input.readLong()));
                    }
                    reactions.put(key, values);
                }

                // The map built above is always non-null, so a parcel round trip always yields
                // non-null reactions.
                return new Deleted(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactions);
            }

            @Override
            public Deleted[] newArray(int size) {
                return new Deleted[size];
            }
        };
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        public final String creatorAvatar_;
        /**
         * The one non-final field; copy is the way these classes produce a version with a
         * different thread id.
         */
        public Long threadId_;
        public final Map reactions_;

        /**
         * creatorName and createdDate must be non-null; threadId, creatorAvatar and reactions are
         * stored unchecked.
         */
        public Deleted(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            Long threadId,
            String creatorAvatar,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        /**
         * Returns a new Deleted; the original stays unchanged and shares its unchanged field
         * values with the copy.
         */
        @Override
        public Message copy(
            long id,
            Long threadId,
            Map reactions) {
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            String creatorAvatar = creatorAvatar_;
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            return new Deleted(id, creatorId, creatorName, createdDate, edited, threadId, creatorAvatar, reactions);
        }

        /**
         * A Deleted equals only another Deleted whose eight fields all match, nulls included.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Deleted)) return false;
            Deleted deleted = (Deleted) other;
            if (id_ != deleted.id_) return false;
            if (creatorId_ != deleted.creatorId_) return false;
            if (!Intrinsics.areEqual(creatorName_, deleted.creatorName_)) return false;
            if (
                !Intrinsics.areEqual(getCreatedDate(), deleted.getCreatedDate())) return false;
            if (isEdited() != deleted.isEdited()) return false;
            if (!Intrinsics.areEqual(getThreadId(), deleted.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), deleted.getCreatorAvatar())) return false;
            if (!Intrinsics.areEqual(reactions_, deleted.reactions_)) return false;
            return true;
        }

        /**
         * For id 1 and creatorId 2 the chain starts 31, then 1023, and later adds 1 or 0 for
         * edited before multiplying.
         */
        @Override
        public int hashCode() {
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            result = (result + (edited ? 1 : 0)) * 31;
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        /**
         * Output begins with Deleted( and lists the fields in declaration order, with null values
         * printed as null.
         */
        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            Map reactions = reactions_;

            return new StringBuilder().append("Deleted(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", threadId=").append(threadId).append(", creatorAvatar=").append(creatorAvatar)
                    .append(", reactions=").append(reactions).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with createFromParcel above; any added field needs a write here and a
         * read there at the same position.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            out.writeInt(isEdited() ? 1 : 0);
            // A 0 flag alone means no thread; a 1 flag is followed by the long.
            Long threadId = getThreadId();
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            out.writeString(getCreatorAvatar());
            // Written without a presence flag, so the reader always rebuilds a map.
            Map reactions = reactions_;
            out.writeInt(reactions.size());
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }

    /**
     * Message whose payload is a required AmberAsset.Video.
     */
    final class Video implements Message {
        /**
         * Reads the shared fields, with the video asset inserted between the edited flag and the
         * thread id.
         */
        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel input) {
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                boolean edited = input.readInt() != 0;
                // The asset is read by its own CREATOR with no presence flag, matching
                // writeToParcel, which writes it unconditionally at this position.
                AmberAsset.Video video = AmberAsset.Video.CREATOR.createFromParcel(input);
                // Thread id flag and optional long come after the asset's data, so the asset must
                // consume exactly what it wrote.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                int size = input.readInt();
                // Keeps the parcel's key order.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        values.add(Long.valueOf(input.readLong()));
                    }
                    reactions.put(key, values);
                }

                // The asset read above is passed in as the payload and checked for null by the
                // constructor.
                return new Video(id, creatorId, creatorName, createdDate, edited, video, threadId, creatorAvatar, reactions);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        /**
         * Never null after construction, which lets hashCode and writeToParcel call it directly.
         */
        public final AmberAsset.Video video_;
        public final String creatorAvatar_;
        public Long threadId_;
        public final Map reactions_;

        /**
         * creatorName, createdDate and video must be non-null; threadId, creatorAvatar and
         * reactions are stored as given.
         */
        public Video(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            AmberAsset.Video video,
            Long threadId,
            String creatorAvatar,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(video, "video");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.video_ = video;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        /**
         * The copy keeps the same video object reference as the original.
         */
        @Override
        public Message copy(long id, Long threadId, Map reactions) {
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            AmberAsset.Video video = video_;
            String creatorAvatar = creatorAvatar_;
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(video, "video");
            Intrinsics.checkNotNullParameter(reactions, "reactions");

            return new Video(id, creatorId, creatorName, createdDate, edited, video, threadId, creatorAvatar, reactions);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Video)) return false;
            Video video = (Video) other;
            if (id_ != video.id_) return false;
            if (creatorId_ != video.creatorId_) return false;
            if (!Intrinsics.areEqual(creatorName_, video.creatorName_)) return false;
            if (!Intrinsics.areEqual(getCreatedDate(), video.getCreatedDate())) return false;
            if (isEdited() != video.isEdited()) return false;
            // Payload equality is delegated to the asset's own equals.
            if (!Intrinsics.areEqual(video_, video.video_)) return false;
            if (!Intrinsics.areEqual(getThreadId(), video.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), video.getCreatorAvatar())) return false;
            if (!Intrinsics.areEqual(reactions_, video.reactions_)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            result = (result + (edited ? 1 : 0)) * 31;
            // The video hash is called directly because the constructor guarantees it is non-null.
            result = (video_.hashCode() + result) * 31;
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        /**
         * Includes the video via its own toString between edited and threadId.
         */
        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            AmberAsset.Video video = video_;
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            Map reactions = reactions_;
            return new StringBuilder().append("Video(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", video=").append(video).append(", threadId=").append(threadId).append(", creatorAvatar=")
                    .append(creatorAvatar).append(", reactions=").append(reactions).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order as the reader: shared fields up to edited, the video asset, thread id,
         * avatar, reactions.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            out.writeInt(isEdited() ? 1 : 0);
            // The asset writes itself inline with no presence flag, and the reader uses the
            // asset's CREATOR at this same point.
            video_.writeToParcel(out, flags);
            Long threadId = getThreadId();
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            out.writeString(getCreatorAvatar());
            Map reactions = reactions_;
            // Reactions block: entry count, then per entry key, list size and long values.
            out.writeInt(reactions.size());
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }

    /**
     * Message whose payload is a required AmberAsset.ImageSet.
     */
    final class Image implements Message {
        /**
         * Rebuilds an Image, reading the image set between the edited flag and the thread id.
         */
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel input) {
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                boolean edited = input.readInt() != 0;
                // Read through the ImageSet's own CREATOR with no presence flag; writeToParcel
                // always writes the set at this position.
                AmberAsset.ImageSet image = AmberAsset.ImageSet.CREATOR.createFromParcel(input);
                // Flag first, long only when the flag is nonzero.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                int size = input.readInt();
                // Keeps the order the writer iterated the reactions in.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        values.add(Long.valueOf(input.readLong()));
                    }
                    reactions.put(key, values);
                }

                // All values are handed to the constructor, which checks the image and the map for
                // null.
                return new Image(id, creatorId, creatorName, createdDate, edited, image, threadId, creatorAvatar, reactions);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        /**
         * Non-null after construction, so hashCode and writeToParcel use it without null checks.
         */
        public final AmberAsset.ImageSet image_;
        public final String creatorAvatar_;
        public Long threadId_;
        public final Map reactions_;

        /**
         * Unlike Video, this constructor also requires reactions to be non-null, alongside
         * creatorName, createdDate and image.
         */
        public Image(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            AmberAsset.ImageSet image,
            Long threadId,
            String creatorAvatar,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.image_ = image;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        @Override
        public Message copy(
            long id,
            Long threadId,
            Map reactions) {
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            // The copy shares this image set reference with the original.
            AmberAsset.ImageSet image = image_;
            String creatorAvatar = creatorAvatar_;
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            // Only id, threadId and reactions come from the arguments.
            return new Image(id, creatorId, creatorName, createdDate, edited, image, threadId, creatorAvatar, reactions);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Image)) return false;
            Image image = (Image) other;
            if (id_ != image.id_) return false;
            if (creatorId_ != image.creatorId_) return false;
            if (!Intrinsics.areEqual(creatorName_, image.creatorName_)) return false;
            if (
                !Intrinsics.areEqual(getCreatedDate(), image.getCreatedDate())) return false;
            if (isEdited() != image.isEdited()) return false;
            // Image sets are compared with their own equals.
            if (!Intrinsics.areEqual(image_, image.image_)) return false;
            if (!Intrinsics.areEqual(getThreadId(), image.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), image.getCreatorAvatar())) return false;
            if (!Intrinsics.areEqual(reactions_, image.reactions_)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            result = (result + (edited ? 1 : 0)) * 31;
            // Direct hashCode call, relying on the constructor's non-null check.
            result = (image_.hashCode() + result) * 31;
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        /**
         * Prints the image set via its toString in declaration order among the fields.
         */
        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            AmberAsset.ImageSet image = image_;
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            Map reactions = reactions_;
            return new StringBuilder().append("Image(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", image=").append(image).append(", threadId=").append(threadId).append(", creatorAvatar=")
                    .append(creatorAvatar).append(", reactions=").append(reactions).append(")").toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the shared fields up to edited, then the image set, then thread id, avatar and
         * reactions, the sequence the CREATOR reads.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            out.writeInt(isEdited() ? 1 : 0);
            // The image set writes itself inline; no flag precedes it.
            image_.writeToParcel(out, flags);
            Long threadId = getThreadId();
            // A null thread id becomes a lone 0; otherwise 1 and the long.
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            out.writeString(getCreatorAvatar());
            Map reactions = reactions_;
            // Entry count first, so the reader can size its map.
            out.writeInt(reactions.size());
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }

    /**
     * Message whose payload is a single required image URL string instead of an asset object.
     */
    final class ImageDeprecated implements Message {
        /**
         * Rebuilds an ImageDeprecated, reading the URL string between the edited flag and the
         * thread id.
         */
        public static final Creator<ImageDeprecated> CREATOR = new Creator<ImageDeprecated>() {
            @Override
            public ImageDeprecated createFromParcel(Parcel input) {
                Intrinsics.checkNotNullParameter(input, "parcel");
                long id = input.readLong();
                long creatorId = input.readLong();
                String creatorName = input.readString();
                String createdDate = input.readString();
                boolean edited = input.readInt() != 0;
                // Read as a plain string at the same position writeToParcel writes it.
                String imageUrl = input.readString();
                // The long follows only when the flag int is nonzero.
                Long threadId = input.readInt() == 0 ? null : input.readLong();
                String creatorAvatar = input.readString();
                int size = input.readInt();
                // Preserves the parcel's key order.
                Map reactions = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    String key = input.readString();
                    int valuesSize = input.readInt();
                    List values = new ArrayList(valuesSize);
                    for (int i2 = 0; i2 != valuesSize; i2++) {
                        values.add(Long.valueOf(input.readLong()));
                    }
                    reactions.put(key, values);
                }
                // The constructor checks the URL read above for null.
                return new ImageDeprecated(id, creatorId, creatorName, createdDate, edited, imageUrl, threadId, creatorAvatar, reactions);
            }

            @Override
            public ImageDeprecated[] newArray(int size) {
                return new ImageDeprecated[size];
            }
        };
        public final long id_;
        public final long creatorId_;
        public final String creatorName_;
        public final String createdDate_;
        public final boolean edited_;
        /**
         * Required and non-null after construction; held exactly as given, with no parsing.
         */
        public final String imageUrl_;
        public final String creatorAvatar_;
        public Long threadId_;
        public final Map reactions_;

        /**
         * creatorName, createdDate and imageUrl must be non-null; threadId, creatorAvatar and
         * reactions are not checked.
         */
        public ImageDeprecated(
            long id,
            long creatorId,
            String creatorName,
            String createdDate,
            boolean edited,
            String imageUrl,
            Long threadId,
            String creatorAvatar,
            Map reactions) {
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            this.id_ = id;
            this.creatorId_ = creatorId;
            this.creatorName_ = creatorName;
            this.createdDate_ = createdDate;
            this.edited_ = edited;
            this.imageUrl_ = imageUrl;
            this.threadId_ = threadId;
            this.creatorAvatar_ = creatorAvatar;
            this.reactions_ = reactions;
        }

        @Override
        public String getCreatedDate() {
            return createdDate_;
        }

        @Override
        public long getCreatorId() {
            return creatorId_;
        }

        @Override
        public boolean isEdited() {
            return edited_;
        }

        @Override
        public String getCreatorAvatar() {
            return creatorAvatar_;
        }

        @Override
        public String getCreatorName() {
            return creatorName_;
        }

        @Override
        public long getId() {
            return id_;
        }

        @Override
        public Message copy(
            long id,
            Long threadId,
            Map reactions) {
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = createdDate_;
            boolean edited = edited_;
            // The URL is carried over unchanged into the copy.
            String imageUrl = imageUrl_;
            String creatorAvatar = creatorAvatar_;
            Intrinsics.checkNotNullParameter(creatorName, "creatorName");
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            Intrinsics.checkNotNullParameter(reactions, "reactions");
            return new ImageDeprecated(id, creatorId, creatorName, createdDate, edited, imageUrl, threadId, creatorAvatar, reactions);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ImageDeprecated)) return false;
            ImageDeprecated imageDeprecated = (ImageDeprecated) other;
            if (id_ != imageDeprecated.id_) return false;
            if (creatorId_ != imageDeprecated.creatorId_) return false;
            if (!Intrinsics.areEqual(creatorName_, imageDeprecated.creatorName_)) return false;
            if (
                !Intrinsics.areEqual(getCreatedDate(), imageDeprecated.getCreatedDate())) return false;
            if (isEdited() != imageDeprecated.isEdited()) return false;
            // URL strings are compared by value through areEqual.
            if (!Intrinsics.areEqual(imageUrl_, imageDeprecated.imageUrl_)) return false;
            if (!Intrinsics.areEqual(getThreadId(), imageDeprecated.getThreadId())) return false;
            if (
                !Intrinsics.areEqual(getCreatorAvatar(), imageDeprecated.getCreatorAvatar())) return false;
            if (!Intrinsics.areEqual(reactions_, imageDeprecated.reactions_)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(id_) * 31;
            result = (java.util.Objects.hashCode(creatorId_) + result) * 31;
            result = (java.util.Objects.hashCode(creatorName_) + result) * 31;
            result = (java.util.Objects.hashCode(getCreatedDate()) + result) * 31;
            boolean edited = isEdited();
            result = (result + (edited ? 1 : 0)) * 31;
            // Objects.hashCode returns 0 for null, though the constructor already keeps the URL
            // non-null.
            result = (java.util.Objects.hashCode(imageUrl_) + result) * 31;
            result = (result + (getThreadId() == null ? 0 : getThreadId().hashCode())) * 31;
            result = (result + (getCreatorAvatar() == null ? 0 : getCreatorAvatar().hashCode())) * 31;
            return reactions_.hashCode() + result;
        }

        @Override
        public Map getReactions() {
            return reactions_;
        }

        @Override
        public Long getThreadId() {
            return threadId_;
        }

        @Override
        public String toString() {
            long id = id_;
            long creatorId = creatorId_;
            String creatorName = creatorName_;
            String createdDate = getCreatedDate();
            boolean edited = isEdited();
            String imageUrl = imageUrl_;
            Long threadId = getThreadId();
            String creatorAvatar = getCreatorAvatar();
            Map reactions = reactions_;
            // Output begins with ImageDeprecated( and includes the raw URL string.
            return new StringBuilder().append("ImageDeprecated(id=").append(id).append(", creatorId=").append(creatorId).append(", creatorName=")
                    .append(creatorName).append(", createdDate=").append(createdDate).append(", edited=").append(edited)
                    .append(", imageUrl=").append(imageUrl).append(", threadId=").append(threadId)
                    .append(", creatorAvatar=").append(creatorAvatar).append(", reactions=").append(reactions).append(")")
                    .toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order: id, creatorId, name, date, edited, URL, thread id flag and value, avatar,
         * reactions; createFromParcel reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(id_);
            out.writeLong(creatorId_);
            out.writeString(creatorName_);
            out.writeString(getCreatedDate());
            out.writeInt(isEdited() ? 1 : 0);
            // Written as an ordinary string with no presence flag.
            out.writeString(imageUrl_);
            Long threadId = getThreadId();
            // A null thread id is a lone 0 int; a value is a 1 followed by the long.
            if (threadId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong(threadId.longValue());
            }
            out.writeString(getCreatorAvatar());
            Map reactions = reactions_;
            out.writeInt(reactions.size());
            // Each entry writes its key, the size of its list and then each value as a long.
            for (Map.Entry entry : (Set<Map.Entry>) reactions.entrySet()) {
                out.writeString((String) entry.getKey());
                out.writeInt(((List) entry.getValue()).size()); Iterator values = ((List) entry.getValue()).iterator();
                while (values.hasNext()) {
                    out.writeLong(((Number) values.next()).longValue());
                }
            }
        }
    }
}
