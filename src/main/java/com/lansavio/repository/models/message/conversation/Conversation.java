/*
 * Models a conversation entry as one of three immutable kinds: group, person or topic. Each kind
 * carries the shared id, token, title, unread count, latest message and two flags, plus its own
 * extra fields. Callers read the shared data through the abstract getters and check the sealed
 * subtype only when they need the extras. Each kind defines value equality, hashing and a readable
 * toString over all of its fields. Each also moves between Android components as a Parcelable, so
 * its writeToParcel and CREATOR must keep the same field order. copy$default builds a changed
 * copy, taking selected fields from a source instance by bit mask.
 */
package com.lansavio.repository.models.message.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.message.Message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed with exactly three permitted subclasses, so a switch or instanceof chain over Group,
 * Person and Topic covers every Conversation that can exist.
 */
public abstract sealed class Conversation implements Parcelable permits Conversation.Group, Conversation.Person, Conversation.Topic {

    /**
     * Each subclass answers these getters directly from its own final fields, so the returned
     * references stay the same for the life of the object.
     */
    public abstract String getToken();

    public abstract int getUnreadCount();

    public abstract long getId();

    public abstract String getTitle();

    public abstract boolean getCanStartVideoChat();

    public abstract boolean getHasUnreadMention();

    /**
     * Non-null in all three kinds, because every constructor passes latestMessage through
     * Intrinsics.checkNotNullParameter before storing it.
     */
    public abstract Message getLatestMessage();

    /**
     * Adds groupKind, a list of avatar URLs, the seeParticipants flag and a groupUrl to the shared
     * fields; groupKind and the list are required, while groupUrl may be null.
     */
    public static final class Group extends Conversation {

        public final long id;
        public final String token;
        public final String title;
        public final int unreadCount;
        public final Message latestMessage;
        public final boolean hasUnreadMention;
        public final boolean canStartVideoChat;
        public final String groupKind;
        public final List<String> avatarUrls;
        public final String groupUrl;

        /**
         * A Parcel stores values with no field names, so the reads here must follow exactly the
         * order writeToParcel writes them; reordering either side shifts every later value into
         * the wrong constructor argument.
         */
        public static final Parcelable.Creator<Conversation.Group> CREATOR = new Parcelable.Creator<Conversation.Group>() {
           @Override
           public Conversation.Group createFromParcel(Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
              // The three readInt() != 0 calls turn the 1 or 0 ints written for hasUnreadMention,
              // canStartVideoChat and seeParticipants back into booleans. The message is loaded
              // with Group's class loader. A null groupKind read from the parcel makes the
              // constructor throw.
              return new Conversation.Group(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), (Message)parcel.readParcelable(Group.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.createStringArrayList(), parcel.readInt() != 0, parcel.readString());
           }

           @Override
           public Conversation.Group[] newArray(int size) {
              return new Conversation.Group[size];
           }
        };

        // Each argument is used unless its mask bit is set, in which case the field is taken from source.
        public static Group copy$default(Group source, long id, String token, String title, int unreadCount, Message latestMessage, boolean hasUnreadMention, boolean canStartVideoChat, String groupKind, List avatarUrls, boolean seeParticipants, String groupUrl, int mask) {
            // Mask bits follow parameter order: 1 id, 2 token, 4 title, 8 unreadCount, 16
            // latestMessage, 32 hasUnreadMention, 64 canStartVideoChat, 128 groupKind, 256
            // avatarUrls, 512 seeParticipants, 1024 groupUrl. For example, mask 40 (8 + 32) keeps
            // the source's unread count and mention flag and takes every other value from the
            // arguments.
            if((mask & 1) != 0) {
                id = source.id;
            }

            long newId = id;
            String newToken = token;
            if((mask & 2) != 0) {
                newToken = source.token;
            }

            String newTitle = title;
            if((mask & 4) != 0) {
                newTitle = source.title;
            }

            if((mask & 8) != 0) {
                unreadCount = source.unreadCount;
            }

            int newUnreadCount = unreadCount;
            Message newLatestMessage;
            if((mask & 16) != 0) {
                newLatestMessage = source.latestMessage;
            } else {
                newLatestMessage = latestMessage;
            }

            if((mask & 32) != 0) {
                hasUnreadMention = source.hasUnreadMention;
            }

            boolean newHasUnreadMention = hasUnreadMention;
            if((mask & 64) != 0) {
                canStartVideoChat = source.canStartVideoChat;
            }

            boolean newCanStartVideoChat = canStartVideoChat;
            String newGroupKind;
            if((mask & 128) != 0) {
                newGroupKind = source.groupKind;
            } else {
                newGroupKind = groupKind;
            }

            List newAvatarUrls;
            if((mask & 256) != 0) {
                newAvatarUrls = source.avatarUrls;
            } else {
                newAvatarUrls = avatarUrls;
            }

            // seeParticipants uses bit 512 although its field is declared below this method,
            // because the bits follow the constructor's parameter order, not the order of field
            // declarations.
            if((mask & 512) != 0) {
                seeParticipants = source.seeParticipants;
            }

            String newGroupUrl = groupUrl;
            if((mask & 1024) != 0) {
                newGroupUrl = source.groupUrl;
            }

            // These checks run on the merged values. A null argument is therefore harmless when
            // its bit is set and the source value replaces it. The constructor then runs the same
            // three checks again.
            Intrinsics.checkNotNullParameter(newLatestMessage, "latestMessage");
            Intrinsics.checkNotNullParameter(newGroupKind, "groupKind");
            Intrinsics.checkNotNullParameter(newAvatarUrls, "avatarUrls");
            return new Group(
                    newId,
                    newToken,
                    newTitle,
                    newUnreadCount,
                    newLatestMessage,
                    newHasUnreadMention,
                    newCanStartVideoChat,
                    newGroupKind,
                    newAvatarUrls,
                    seeParticipants,
                    newGroupUrl
            );
        }

        /**
         * Although declared after copy$default, this flag is assigned in the constructor like the
         * other final fields and takes part in equals, hashCode, toString and the parcel layout.
         */
        public final boolean seeParticipants;

        public Group(long id, String token, String title, int unreadCount,
            Message latestMessage, boolean hasUnreadMention,
            boolean canStartVideoChat, String groupKind,
            List avatarUrls,
            boolean seeParticipants,
            String groupUrl) {
            super();
            // Only latestMessage, groupKind and avatarUrls go through
            // Intrinsics.checkNotNullParameter. token, title and groupUrl are accepted as null.
            // hashCode counts a null one as 0 and toString prints "null".
            Intrinsics.checkNotNullParameter(latestMessage, "latestMessage");
            Intrinsics.checkNotNullParameter(groupKind, "groupKind");
            Intrinsics.checkNotNullParameter(avatarUrls, "avatarUrls");

            this.id = id;
            this.token = token;
            this.title = title;
            this.unreadCount = unreadCount;
            this.latestMessage = latestMessage;
            this.hasUnreadMention = hasUnreadMention;
            this.canStartVideoChat = canStartVideoChat;
            this.groupKind = groupKind;
            // The list reference is stored as given. A caller that later changes that list also
            // changes this Group's avatarUrls, its equality and its hash.
            this.avatarUrls = avatarUrls;
            this.seeParticipants = seeParticipants;
            this.groupUrl = groupUrl;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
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
        public boolean getCanStartVideoChat() {
            return canStartVideoChat;
        }

        @Override
        public boolean getHasUnreadMention() {
            return hasUnreadMention;
        }

        @Override
        public Message getLatestMessage() {
            return latestMessage;
        }

        /**
         * Returns 0, declaring no special contents such as file descriptors for this object's
         * parcel.
         */
        public int describeContents() {
           return 0;
        }

        /**
         * True only for another Group whose eleven fields all match. Intrinsics.areEqual treats
         * two nulls as equal, so a null token, title or groupUrl on both sides still matches. A
         * Person or Topic never equals a Group, even with the same id and token.
         */
        public boolean equals(Object other) {
            // Identical references return true at once without comparing any fields.
            if(this != other) {
                if(other instanceof Group) {
                    Group that = (Group)other;
                    if(this.id == that.id && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.title, that.title) && this.unreadCount == that.unreadCount && Intrinsics.areEqual(this.latestMessage, that.latestMessage) && this.hasUnreadMention == that.hasUnreadMention && this.canStartVideoChat == that.canStartVideoChat && Intrinsics.areEqual(this.groupKind, that.groupKind) && Intrinsics.areEqual(this.avatarUrls, that.avatarUrls) && this.seeParticipants == that.seeParticipants && Intrinsics.areEqual(this.groupUrl, that.groupUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Folds the fields in constructor order with the usual multiply-by-31 step, so equal
         * Groups hash alike. Null strings add 0 and booleans add 1 or 0. latestMessage, groupKind
         * and avatarUrls are hashed without a null test because the constructor rejects null for
         * them. Example: id 5 starts result at 5, and a null token makes it 5 * 31 + 0 = 155
         * before the title is folded in.
         */
        public int hashCode() {
            int result = Long.hashCode(this.id);
            int groupUrlHash = 0;
            String tokenValue = this.token;
            int tokenHash;
            if(tokenValue != null) {
                tokenHash = tokenValue.hashCode();
            } else {
                tokenHash = 0;
            }

            // Int arithmetic wraps silently on overflow. That affects only how hashes spread, not
            // their agreement with equals.
            result = ((result * 31 + tokenHash) * 31 + (this.title != null? this.title.hashCode(): 0))*31 + this.unreadCount;
            result = (result * 31 + this.latestMessage.hashCode()) * 31 + (this.hasUnreadMention?1:0);
            result = (result * 31 + (this.canStartVideoChat?1:0)) * 31 + this.groupKind.hashCode();

            result = (result * 31 + this.avatarUrls.hashCode()) * 31 + (this.seeParticipants?1:0);
            String groupUrlValue = this.groupUrl;
            if(groupUrlValue != null) {
                groupUrlHash = groupUrlValue.hashCode();
            }

            return result * 31 + groupUrlHash;
        }

        /**
         * Prints all eleven fields in constructor order as Group(id=..., token=..., ...); the
         * message and the list are rendered by their own toString.
         */
        public String toString() {
           long idValue = this.id;
           String tokenValue = this.token;
           String titleValue = this.title;
           int unreadCountValue = this.unreadCount;
           Message latestMessageValue = this.latestMessage;
           boolean hasUnreadMentionValue = this.hasUnreadMention;
           boolean canStartVideoChatValue = this.canStartVideoChat;
           String groupKindValue = this.groupKind;
           List avatarUrlsValue = this.avatarUrls;
           boolean seeParticipants = this.seeParticipants;
           String groupUrlValue = this.groupUrl;
           StringBuilder builder = new StringBuilder();
           builder.append("Group(id=");
           builder.append(idValue);
           builder.append(", token=");
           builder.append(tokenValue);
           builder.append(", title=");
           builder.append(titleValue);
           builder.append(", unreadCount=");
           builder.append(unreadCountValue);
           builder.append(", latestMessage=");
           builder.append(latestMessageValue);
           builder.append(", hasUnreadMention=");
           builder.append(hasUnreadMentionValue);
           builder.append(", canStartVideoChat=");
           builder.append(canStartVideoChatValue);
           builder.append(", groupKind=");
           builder.append(groupKindValue);
           builder.append(", avatarUrls=");
           builder.append(avatarUrlsValue);
           builder.append(", seeParticipants=");
           builder.append(seeParticipants);

           builder.append(", groupUrl=");
           builder.append(groupUrlValue);
           builder.append(")");
           return builder.toString();
        }

        /**
         * Writes the eleven fields in the order CREATOR reads them, with booleans as 1 or 0 ints.
         * Adding a field means inserting its write here and its read in CREATOR at the same
         * position. The flags are passed on to the nested message.
         */
        public void writeToParcel(Parcel out, int flags) {
           Intrinsics.checkNotNullParameter(out, "out");
           out.writeLong(this.id);
           out.writeString(this.token);
           out.writeString(this.title);
           out.writeInt(this.unreadCount);
           out.writeParcelable(this.latestMessage, flags);
           out.writeInt(this.hasUnreadMention?1:0);
           out.writeInt(this.canStartVideoChat?1:0);
           out.writeString(this.groupKind);
           out.writeStringList(this.avatarUrls);
           out.writeInt(this.seeParticipants?1:0);

           out.writeString(this.groupUrl);
        }
     }

    /**
     * Adds a single avatarUrl string to the shared fields; unlike the other two kinds it has no
     * list, and the URL may be null.
     */
    public static final class Person extends Conversation {

        public final long id;
        public final String token;
        public final String title;
        public final int unreadCount;
        public final Message latestMessage;
        public final boolean hasUnreadMention;
        public final boolean canStartVideoChat;
        public final String avatarUrl;

        /**
         * Reads eight values in writeToParcel's order, so both sides must change together.
         */
        public static final Parcelable.Creator<Conversation.Person> CREATOR = new Parcelable.Creator<Conversation.Person>() {
           @Override
           public Conversation.Person createFromParcel(Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
              // The two readInt() != 0 calls restore hasUnreadMention and canStartVideoChat. A
              // null avatarUrl, token or title from the parcel is accepted as is.
              return new Conversation.Person(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), (Message)parcel.readParcelable(Person.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
           }

           @Override
           public Conversation.Person[] newArray(int size) {
              return new Conversation.Person[size];
           }
        };

        // Each argument is used unless its mask bit is set, in which case the field is taken from source.
        public static Person copy$default(Person source, long id, String token, String title, int unreadCount,
                                          Message latestMessage, boolean hasUnreadMention, boolean canStartVideoChat, String avatarUrl, int mask) {
            // Mask bits: 1 id, 2 token, 4 title, 8 unreadCount, 16 latestMessage, 32
            // hasUnreadMention, 64 canStartVideoChat, 128 avatarUrl. Mask 255 takes every field
            // from source and yields a Person equal to it; mask 0 uses only the arguments.
            if((mask & 1) != 0) {
                id = source.id;
            }

            long newId = id;
            String newToken = token;
            if((mask & 2) != 0) {
                newToken = source.token;
            }

            String newTitle = title;
            if((mask & 4) != 0) {
                newTitle = source.title;
            }

            if((mask & 8) != 0) {
                unreadCount = source.unreadCount;
            }

            int newUnreadCount = unreadCount;
            Message newLatestMessage;
            if((mask & 16) != 0) {
                newLatestMessage = source.latestMessage;
            } else {
                newLatestMessage = latestMessage;
            }

            if((mask & 32) != 0) {
                hasUnreadMention = source.hasUnreadMention;
            }

            boolean newHasUnreadMention = hasUnreadMention;
            if((mask & 64) != 0) {
                canStartVideoChat = source.canStartVideoChat;
            }

            boolean newCanStartVideoChat = canStartVideoChat;
            String newAvatarUrl = avatarUrl;
            if((mask & 128) != 0) {
                newAvatarUrl = source.avatarUrl;
            }

            // Only the merged latestMessage is checked here, so a null avatarUrl, token or title
            // passes straight to the constructor.
            Intrinsics.checkNotNullParameter(newLatestMessage, "latestMessage");
            return new Person(newId, newToken, newTitle, newUnreadCount, newLatestMessage, newHasUnreadMention, newCanStartVideoChat, newAvatarUrl);
        }

        public Person(long id, String token, String title, int unreadCount,
            Message latestMessage, boolean hasUnreadMention, boolean canStartVideoChat,
            String avatarUrl)
        {
            super();
            // Only latestMessage goes through Intrinsics.checkNotNullParameter. token, title and
            // avatarUrl may be null, and hashCode counts each null as 0.
            Intrinsics.checkNotNullParameter(latestMessage, "latestMessage");
            this.id = id;
            this.token = token;
            this.title = title;
            this.unreadCount = unreadCount;
            this.latestMessage = latestMessage;
            this.hasUnreadMention = hasUnreadMention;
            this.canStartVideoChat = canStartVideoChat;
            this.avatarUrl = avatarUrl;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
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
        public boolean getCanStartVideoChat() {
            return canStartVideoChat;
        }

        @Override
        public boolean getHasUnreadMention() {
            return hasUnreadMention;
        }

        @Override
        public Message getLatestMessage() {
            return latestMessage;
        }

        public int describeContents() {
           return 0;
        }

        /**
         * True only for another Person whose eight fields all match. The null-safe areEqual lets
         * two null avatar URLs count as equal.
         */
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Person) {
                    Person that = (Person)other;
                    if(this.id == that.id && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.title, that.title) && this.unreadCount == that.unreadCount && Intrinsics.areEqual(this.latestMessage, that.latestMessage) && this.hasUnreadMention == that.hasUnreadMention && this.canStartVideoChat == that.canStartVideoChat && Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Uses the same 31-based folding as Group, over eight fields.
         */
        public int hashCode() {
            int result = Long.hashCode(this.id);
            int avatarUrlHash = 0;
            String tokenValue = this.token;
            int tokenHash;
            if(tokenValue != null) {
                tokenHash = tokenValue.hashCode();
            } else {
                tokenHash = 0;
            }

            result = ((result * 31 + tokenHash) * 31 + (this.title != null? this.title.hashCode(): 0))*31 + this.unreadCount;
            result = (result * 31 + this.latestMessage.hashCode()) * 31 + (this.hasUnreadMention?1:0);
            // Multiplies by 31 here and adds the avatar hash in the return. This gives the same
            // value as result * 31 + avatarUrlHash, and a null avatarUrl adds 0.
            result = (result * 31 + (this.canStartVideoChat?1:0)) * 31;
            String avatarUrlValue = this.avatarUrl;
            if(avatarUrlValue != null) {
                avatarUrlHash = avatarUrlValue.hashCode();
            }

            return result + avatarUrlHash;
        }

        /**
         * Prints the eight fields in constructor order as Person(id=..., ...); a null avatarUrl
         * appears as null.
         */
        public String toString() {
           long idValue = this.id;
           String tokenValue = this.token;
           String titleValue = this.title;
           int unreadCountValue = this.unreadCount;
           Message latestMessageValue = this.latestMessage;
           boolean hasUnreadMentionValue = this.hasUnreadMention;
           boolean canStartVideoChatValue = this.canStartVideoChat;
           String avatarUrlValue = this.avatarUrl;
           StringBuilder builder = new StringBuilder();
           builder.append("Person(id=");
           builder.append(idValue);
           builder.append(", token=");
           builder.append(tokenValue);
           builder.append(", title=");
           builder.append(titleValue);
           builder.append(", unreadCount=");
           builder.append(unreadCountValue);
           builder.append(", latestMessage=");
           builder.append(latestMessageValue);
           builder.append(", hasUnreadMention=");
           builder.append(hasUnreadMentionValue);
           builder.append(", canStartVideoChat=");
           builder.append(canStartVideoChatValue);
           builder.append(", avatarUrl=");
           builder.append(avatarUrlValue);
           builder.append(")");
           return builder.toString();
        }

        /**
         * Writes the eight fields in the order CREATOR reads them; booleans become 1 or 0 ints,
         * and flags are passed on to the nested message.
         */
        public void writeToParcel(Parcel out, int flags) {
           Intrinsics.checkNotNullParameter(out, "out");
           out.writeLong(this.id);
           out.writeString(this.token);
           out.writeString(this.title);
           out.writeInt(this.unreadCount);
           out.writeParcelable(this.latestMessage, flags);
           out.writeInt(this.hasUnreadMention?1:0);
           out.writeInt(this.canStartVideoChat?1:0);
           out.writeString(this.avatarUrl);
        }
     }

    /**
     * Adds an int userCount and a required list of avatar URLs to the shared fields.
     */
    public static final class Topic extends Conversation {

        public final long id;
        public final String token;
        public final String title;
        public final int unreadCount;
        public final Message latestMessage;
        public final boolean hasUnreadMention;
        public final boolean canStartVideoChat;
        public final int userCount;
        public final List<String> avatarUrls;

        /**
         * Reads nine values in writeToParcel's order. createStringArrayList rebuilds the avatar
         * list as a new list, so the restored Topic holds its own list, equal by content.
         */
        public static final Parcelable.Creator<Conversation.Topic> CREATOR = new Parcelable.Creator<Conversation.Topic>() {
           @Override
           public Conversation.Topic createFromParcel(Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
              // A null avatar list coming out of the parcel makes the constructor throw, since
              // avatarUrls is checked there.
              return new Conversation.Topic(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), (Message)parcel.readParcelable(Topic.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.createStringArrayList());
           }

           @Override
           public Conversation.Topic[] newArray(int size) {
              return new Conversation.Topic[size];
           }
        };

        // Each argument is used unless its mask bit is set, in which case the field is taken from source.
        public static Topic copy$default(Topic source, long id, String token, String title, int unreadCount,
                                         Message latestMessage, boolean hasUnreadMention,
                                         boolean canStartVideoChat, int userCount, List avatarUrls,
                                         int mask) {
            // Mask bits: 1 id, 2 token, 4 title, 8 unreadCount, 16 latestMessage, 32
            // hasUnreadMention, 64 canStartVideoChat, 128 userCount, 256 avatarUrls. Example: mask
            // 128 keeps the source's userCount and takes every other value from the arguments.
            if((mask & 1) != 0) {
                id = source.id;
            }

            long newId = id;
            // Starts from the argument list and switches to source.avatarUrls only if bit 256 is
            // set further down.
            List newAvatarUrls = avatarUrls;
            String newToken = token;
            if((mask & 2) != 0) {
                newToken = source.token;
            }

            String newTitle = title;
            if((mask & 4) != 0) {
                newTitle = source.title;
            }

            if((mask & 8) != 0) {
                unreadCount = source.unreadCount;
            }

            int newUnreadCount = unreadCount;
            Message newLatestMessage = latestMessage;
            if((mask & 16) != 0) {
                newLatestMessage = source.latestMessage;
            }

            if((mask & 32) != 0) {
                hasUnreadMention = source.hasUnreadMention;
            }

            boolean newHasUnreadMention = hasUnreadMention;
            if((mask & 64) != 0) {
                canStartVideoChat = source.canStartVideoChat;
            }

            boolean newCanStartVideoChat = canStartVideoChat;
            if((mask & 128) != 0) {
                userCount = source.userCount;
            }

            int newUserCount = userCount;
            if((mask & 256) != 0) {
                newAvatarUrls = source.avatarUrls;
            }

            // Both required values are checked after merging, so a null argument is fine when its
            // bit is set. The constructor repeats these checks.
            Intrinsics.checkNotNullParameter(newLatestMessage, "latestMessage");
            Intrinsics.checkNotNullParameter(newAvatarUrls, "avatarUrls");
            return new Topic(newId, newToken, newTitle, newUnreadCount, newLatestMessage, newHasUnreadMention, newCanStartVideoChat, newUserCount, newAvatarUrls);
        }

        public Topic(long id, String token, String title, int unreadCount,
            Message latestMessage, boolean hasUnreadMention, boolean canStartVideoChat,
            int userCount, List avatarUrls) {
            super();
            // latestMessage and avatarUrls go through Intrinsics.checkNotNullParameter. token and
            // title may be null, and hashCode counts each null as 0.
            Intrinsics.checkNotNullParameter(latestMessage, "latestMessage");
            Intrinsics.checkNotNullParameter(avatarUrls, "avatarUrls");
            this.id = id;
            this.token = token;
            this.title = title;
            this.unreadCount = unreadCount;
            this.latestMessage = latestMessage;
            this.hasUnreadMention = hasUnreadMention;
            this.canStartVideoChat = canStartVideoChat;
            this.userCount = userCount;
            // The list is kept by reference, so later changes to the caller's list show up in this
            // Topic's equals and hashCode.
            this.avatarUrls = avatarUrls;
     }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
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
        public boolean getCanStartVideoChat() {
            return canStartVideoChat;
        }

        @Override
        public boolean getHasUnreadMention() {
            return hasUnreadMention;
        }

        @Override
        public Message getLatestMessage() {
            return latestMessage;
        }

        public int describeContents() {
           return 0;
        }

        /**
         * True only for another Topic whose nine fields all match, with null-safe comparison for
         * token and title. Lists compare by content through their own equals.
         */
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Topic) {
                    Topic that = (Topic)other;
                    if(this.id == that.id
                        && Intrinsics.areEqual(this.token, that.token)
                        && Intrinsics.areEqual(this.title, that.title)
                        && this.unreadCount == that.unreadCount
                        && Intrinsics.areEqual(this.latestMessage, that.latestMessage)
                        && this.hasUnreadMention == that.hasUnreadMention
                        && this.canStartVideoChat == that.canStartVideoChat
                        && this.userCount == that.userCount
                        && Intrinsics.areEqual(this.avatarUrls, that.avatarUrls))
                    {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Uses 31-based folding over nine fields. userCount is added as a plain int, and
         * avatarUrls is hashed without a null test because the constructor refuses a null list.
         */
        public int hashCode() {
            int result = Long.hashCode(this.id);
            String tokenValue = this.token;
            int tokenHash;
            if(tokenValue != null) {
                tokenHash = tokenValue.hashCode();
            } else {
                tokenHash = 0;
            }

            result = ((result * 31 + tokenHash) * 31 + (this.title != null? this.title.hashCode(): 0))*31 + this.unreadCount;
            result = (result * 31 + this.latestMessage.hashCode()) * 31 + (this.hasUnreadMention?1:0);
            result = ((result * 31 + (this.canStartVideoChat?1:0)) * 31 + this.userCount)*31;
            // A List's hash depends on its elements, so changing the stored list also changes this
            // value.
            return result + this.avatarUrls.hashCode();
        }

        /**
         * Prints the nine fields in constructor order as Topic(id=..., ...), with the list
         * rendered by its own toString.
         */
        public String toString() {
           long idValue = this.id;
           String tokenValue = this.token;
           String titleValue = this.title;
           int unreadCountValue = this.unreadCount;
           Message latestMessageValue = this.latestMessage;
           boolean hasUnreadMentionValue = this.hasUnreadMention;
           boolean canStartVideoChatValue = this.canStartVideoChat;
           int userCountValue = this.userCount;
           List avatarUrlsValue = this.avatarUrls;
           StringBuilder builder = new StringBuilder();
           builder.append("Topic(id=");
           builder.append(idValue);
           builder.append(", token=");
           builder.append(tokenValue);
           builder.append(", title=");
           builder.append(titleValue);
           builder.append(", unreadCount=");
           builder.append(unreadCountValue);
           builder.append(", latestMessage=");
           builder.append(latestMessageValue);
           builder.append(", hasUnreadMention=");
           builder.append(hasUnreadMentionValue);
           builder.append(", canStartVideoChat=");
           builder.append(canStartVideoChatValue);
           builder.append(", userCount=");
           builder.append(userCountValue);
           builder.append(", avatarUrls=");
           builder.append(avatarUrlsValue);
           builder.append(")");
           return builder.toString();
        }

        /**
         * Writes the nine fields in the order CREATOR reads them; booleans become 1 or 0 ints, and
         * the list is written with writeStringList to match createStringArrayList on the read
         * side.
         */
        public void writeToParcel(Parcel out, int flags) {
           Intrinsics.checkNotNullParameter(out, "out");
           out.writeLong(this.id);
           out.writeString(this.token);
           out.writeString(this.title);
           out.writeInt(this.unreadCount);
           out.writeParcelable(this.latestMessage, flags);
           out.writeInt(this.hasUnreadMention?1:0);
           out.writeInt(this.canStartVideoChat?1:0);
           out.writeInt(this.userCount);
           out.writeStringList(this.avatarUrls);
        }
     }
}
