/*
 * Defines the feed post model as one interface with six final variants. All six share a block of
 * feed fields (identity, accounts, dates, actions, reactions, replies, counters, text, mentions,
 * edit flag and target), and each adds its own payload. Every variant is a mutable value holder.
 * Its constructor rejects null for the references it requires, getters return the stored
 * references, and setters overwrite fields in place. equals, hashCode and toString cover every
 * field in declaration order. For parcelling, writeToParcel emits the fields in a fixed sequence
 * and a private Creator reads them back in the same sequence, so a change to one side must be
 * mirrored on the other.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.calendar.CalendarItem;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.models.post.PostTarget;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AssetsProvider;
import unnamed.PreviewProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds body text, account mentions, a target and an edited flag to the FeedItem contract. Every
 * variant implements these as plain field access. The only check is in setMentions, which throws
 * on null in all six variants.
 */
public interface Post extends FeedItem {

	String getText();

	void setText(String text);

	/**
	 * Raw List. Every writeToParcel casts each element to Mention.Account and every Creator
	 * rebuilds elements with Mention.Account.CREATOR, so any other element type fails with a
	 * ClassCastException as soon as the post is parcelled.
	 */
	List getMentions();

	void setMentions(List mentions);

	/**
	 * The target may be null in every variant. The setters accept null, hashCode maps null to 0,
	 * and parcelling writes it with writeParcelable, which encodes null so that readParcelable
	 * returns null.
	 */
	PostTarget getTarget();

	void setTarget(PostTarget target);

	/**
	 * Travels through a Parcel as an int, 1 or 0, and is read back as true for any non-zero value.
	 * It enters hashCode as 1 or 0, not as Boolean.hashCode.
	 */
	boolean isEdited();

	void setEdited(boolean edited);

	/**
	 * Variant carrying an asset list, an optional preview and a nested prayer record of the
	 * post.prayer Prayer type. It exposes the assets and preview through AssetsProvider and
	 * PreviewProvider. The prayer field is written with its fully qualified type because the
	 * nested record shares the simple name of this class.
	 */
	final class Prayer implements Post, AssetsProvider, PreviewProvider {

		/**
		 * Assigned in the static initializer at the bottom of the class. Android's unparceling
		 * looks this field up by name when readParcelable meets a Prayer written with
		 * writeParcelable, so it must stay public, static and non-null.
		 */
		public static final Parcelable.Creator<Post.Prayer> CREATOR;

		/**
		 * Compared with == in equals and hashed with Long.hashCode, which XORs the upper and lower
		 * 32 bits. It is the first value written to and read from a Parcel.
		 */
		public final long id;
		/**
		 * Both source and destination are required and parcelled with writeParcelable. That call
		 * records the concrete class name, so any AccountInfo subtype is rebuilt as the same
		 * subtype on the reading side.
		 */
		public final AccountInfo source;
		public final AccountInfo destination;
		/**
		 * A primitive long, so it has no null state. It is the fourth value in the parcel layout
		 * and is passed back to the constructor from the Creator's readLong3 local.
		 */
		public final long mediaDestinationId;
		/**
		 * Required. It is parcelled through Java serialization rather than field by field, so the
		 * zone and the full-precision instant round-trip together. The reader casts the result of
		 * readSerializable back to ZonedDateTime.
		 */
		public final ZonedDateTime createdDate;

		/**
		 * Raw EnumSet. The reference is final, but the set itself can still be changed through its
		 * own methods. It is parcelled via writeSerializable, and its hash depends on the enum
		 * constants' identity hashes.
		 */
		public final EnumSet actions;

		/**
		 * May be null. A null is parcelled as a single int 0. Any other value is parcelled as 1
		 * followed by the constant's name(), so the reader's ReactionKind.valueOf must know that
		 * exact name.
		 */
		public ReactionKind myReactionKind;

		/**
		 * Map from ReactionKind to a count. writeToParcel casts keys to ReactionKind and values to
		 * Number, so other key types fail while parcelling. After a round trip the map is a
		 * LinkedHashMap of Integer values, in the order the original iterated.
		 */
		public Map reactionCounts;

		/**
		 * May be null. In the parcel it sits directly after the reaction-count pairs, which is why
		 * the reader's pair loop ends by reading it.
		 */
		public String recentReactionName;

		/**
		 * Raw list whose elements must be Reply, because writeToParcel casts each one and the
		 * reader rebuilds them with Reply.CREATOR. Its size is parcelled separately from
		 * replyCount.
		 */
		public List replies;

		/**
		 * Both counters are stored and parcelled independently of the replies list. Nothing here
		 * keeps replyCount equal to replies.size(), so code that changes one must decide whether
		 * to change the other.
		 */
		public int replyCount;
		public int flagCount;

		public String text;

		/**
		 * Not checked by the constructor, but setMentions rejects null. writeToParcel reads
		 * mentions.size() directly.
		 */
		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		/**
		 * Raw list. Each element is parcelled with writeParcelable, so mixed Parcelable subclasses
		 * come back as their own types. The constructor does not check it for null.
		 */
		public List assets;

		/**
		 * May be null. In the parcel it is preceded by a 0 or 1 presence flag because Preview is
		 * written with its own writeToParcel, which stores no null marker.
		 */
		public Preview preview;

		/**
		 * Required by the constructor. It is parcelled last with writeParcelable, so the reader
		 * needs no flag for it.
		 */
		public final com.lansavio.repository.models.post.prayer.Prayer prayer;

		/**
		 * Stores every argument by reference without copying. Only source, destination,
		 * createdDate, actions, reactionCounts, replies and prayer are null-checked. The
		 * primitives, nullable strings and the other references are stored as given.
		 */
		public Prayer(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, List assets, Preview preview, com.lansavio.repository.models.post.prayer.Prayer prayer) {
			// Intrinsics.checkNotNullParameter throws an exception naming the parameter. A missing
			// required value therefore fails at construction instead of later inside hashCode or
			// writeToParcel, which dereference these fields without checks.
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
			Intrinsics.checkNotNullParameter(prayer, "prayer");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.assets = assets;
			this.preview = preview;
			this.prayer = prayer;
		}

		/**
		 * The accessors from here to getPreview return the stored references directly. A caller
		 * that mutates the returned EnumSet, Map or List changes this post's state, its equality
		 * and its hash.
		 */
		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		/**
		 * Accepts null with no check, unlike setReactionCounts and setReplies. A null reaction
		 * kind is a valid state that parcels as a single 0 flag.
		 */
		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			// The "<set-?>" label is the name Kotlin gives property setter parameters, so a null
			// argument produces an exception that shows that label.
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			// Rejects null because writeToParcel and hashCode depend on this list being present;
			// the reader always rebuilds a non-null ArrayList.
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			// Only the counter changes. The replies list is untouched, so a list shorter or longer
			// than this number is possible.
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			// The only accessor in the Post interface that refuses null. writeToParcel relies on a
			// non-null list when it calls mentions.size().
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * Implements AssetsProvider. It can return null, because the constructor stores the assets
		 * argument without checking it.
		 */
		@Override
		public List getAssets() {
			return assets;
		}

		/**
		 * Implements PreviewProvider. It returns null when no preview was supplied or when the
		 * parcel flag was 0.
		 */
		@Override
		public Preview getPreview() {
			return preview;
		}

		/**
		 * Copies each field into a local, then concatenates them in declaration order as
		 * Prayer(id=..., source=..., ...). Null fields print as "null", and nested objects print
		 * through their own toString.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			List assetList = assets;
			Preview preview = this.preview;
			com.lansavio.repository.models.post.prayer.Prayer prayer = this.prayer;
			return "Prayer(id=" + id + ", source=" + source + ", destination=" + destination + ", mediaDestinationId=" + mediaDestinationId + ", createdDate=" + createdDate + ", actions=" + actions + ", myReactionKind=" + myReactionKind + ", reactionCounts=" + reactionCounts + ", recentReactionName=" + recentReactionName + ", replies=" + replies + ", replyCount=" + replyNum + ", flagCount=" + flagNum + ", text=" + txt + ", mentions=" + mentions + ", isEdited=" + isEdit + ", target=" + postTarget + ", assets=" + assetList + ", preview=" + preview + ", prayer=" + prayer + ")";
		}

		/**
		 * Folds the fields into an int in the order equals compares them. Each step adds a field's
		 * hash and multiplies by 31, nullable fields add 0 when null, and booleans add 1 or 0.
		 * Overflow wraps silently. For example, id 1 gives Long.hashCode 1, which becomes 31
		 * before source's hash is added. The enum fields use identity hashes, so the value differs
		 * between process runs and must not be stored.
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			// Objects.hashCode boxes the long, so this yields the same value as
			// Long.hashCode(mediaDestinationId).
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			// Enum hashCode is Object's identity hash, which is stable only within one running
			// process.
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			// A boxed Integer's hash is the int itself, so replyCount 5 adds exactly 5 before the
			// multiply.
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			// Adds 1 or 0 rather than Boolean.hashCode's larger constants. The value only needs to
			// agree with equals, which compares the same boolean.
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(assets) + hash) * 31;
			hash = (hash + (preview == null ? 0 : preview.hashCode())) * 31;
			// The last term is added without a trailing multiply by 31. prayer is dereferenced
			// directly, relying on the constructor's non-null check.
			return prayer.hashCode() + hash;
		}

		/**
		 * Returns true for the same reference. Otherwise the other object must be a Prayer;
		 * because the class is final, instanceof acts as an exact type test. It then compares
		 * every field and returns false at the first mismatch. Intrinsics.areEqual is a null-safe
		 * equals, and the primitives and the enum use ==.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Prayer)) {
				return false;
			}

			// The cast local is named prayer and shadows the field of the same name, which is why
			// the final comparison spells out this.prayer.
			Prayer prayer = (Prayer) other;
			if (id != prayer.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, prayer.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, prayer.destination)) {
				return false;
			}
			if (mediaDestinationId != prayer.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, prayer.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, prayer.actions)) {
				return false;
			}
			// Reference comparison is enough for enum constants, and it also treats two nulls as
			// equal.
			if (myReactionKind != prayer.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, prayer.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, prayer.recentReactionName)) {
				return false;
			}
			// List equality is element by element and in order, so the same replies in a different
			// order make the posts unequal.
			if (!Intrinsics.areEqual(replies, prayer.replies)) {
				return false;
			}
			if (replyCount != prayer.replyCount) {
				return false;
			}
			if (flagCount != prayer.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, prayer.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, prayer.mentions)) {
				return false;
			}
			if (isEdited != prayer.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, prayer.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(assets, prayer.assets)) {
				return false;
			}
			if (!Intrinsics.areEqual(preview, prayer.preview)) {
				return false;
			}
			return Intrinsics.areEqual(this.prayer, prayer.prayer);
		}

		/**
		 * Returns 0 because no file descriptors are written into the parcel.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the shared feed block, then assets, preview and the prayer record. PrayerCreator
		 * reads the same sequence. A Parcel carries no field names, so one misplaced write shifts
		 * every later read onto the wrong bytes.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			out.writeParcelable(destination, flags);
			out.writeLong(mediaDestinationId);
			// Serializable values are written in Java serialization form, so the zone and
			// timestamp round-trip as one object. The same holds for the actions EnumSet on the
			// next line.
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			// The presence flag is needed because writeString of a name cannot tell the reader
			// whether an enum follows. The reader tests this int before it reads the name.
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			// Writes the entry count, then each key's enum name and its value as an int. A map
			// with two entries writes 2, name1, count1, name2, count2. The reader uses the count
			// to know when the pairs end.
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			// Written directly after the last pair. On the reading side it is the extra string
			// that ends the pair loop, so no other value may be inserted between the pairs and
			// this name.
			out.writeString(recentReactionName);
			// Writes the list size, then each element through Reply's own writeToParcel with no
			// class name. The reader can therefore rebuild only Reply instances, and any other
			// element type throws a ClassCastException here.
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			// These counters follow the reply records. The reader thus sees the list size and the
			// stored replyCount as two separate ints.
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			// Same layout as the replies: a size followed by each Mention.Account in its own
			// format, with no class name.
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			// Booleans are written as ints 1 or 0, and the reader treats any non-zero value as
			// true.
			out.writeInt(isEdited ? 1 : 0);
			// writeParcelable records the class name along with the contents, and it also accepts
			// null, which readParcelable later returns as null.
			out.writeParcelable(target, flags);
			// Each asset goes through writeParcelable, so each one carries its class name and may
			// be a different Parcelable subclass.
			out.writeInt(assets.size()); Iterator assetIterator = assets.iterator();
			while (assetIterator.hasNext()) {
				out.writeParcelable((Parcelable) assetIterator.next(), flags);
			}
			// A 0 means no preview follows. A 1 is followed by Preview's own fields, which the
			// reader reads only after checking this flag.
			if (preview == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				preview.writeToParcel(out, flags);
			}
			// Last value of a Prayer parcel. The reader's final readParcelable consumes it.
			out.writeParcelable(prayer, flags);
		}

		/**
		 * Rebuilds a Prayer from the sequence written by writeToParcel. It implements the raw
		 * Creator type, so createFromParcel returns Object and newArray returns a Prayer array
		 * typed as Object[].
		 */
		private static final class PrayerCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				// Passes this class's loader so that readParcelable can resolve the app's own
				// Parcelable classes named in the stream.
				AccountInfo source = (AccountInfo) parcel.readParcelable(Prayer.class.getClassLoader());
				AccountInfo destination = (AccountInfo) parcel.readParcelable(Prayer.class.getClassLoader());
				// Fourth value written. It is handed to the constructor as mediaDestinationId.
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				// Mirrors the writer's flag: 0 means null, and otherwise an enum name follows.
				// ReactionKind.valueOf throws IllegalArgumentException for a name the enum does
				// not declare.
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				// Presized to the written entry count. LinkedHashMap keeps the pairs in the order
				// they were written.
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// Each pass reads a string before testing the counter. With two entries,
					// passes 0 and 1 read a kind name plus its count, and pass 2 reads one more
					// string and breaks. With zero entries the very first read is that final
					// string.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					// Stores counts as boxed Integer, whatever Number subtype the original map
					// used.
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				// The number of Reply records that follow in the parcel, taken from the list size.
				// It is not the replyCount field, which comes after the records.
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					// Reply.CREATOR consumes one reply's bytes, matching the writer's direct
					// writeToParcel call, which stored no class name.
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// This is the stored counter written after the reply records. It is passed to the
				// constructor as replyCount, separately from the list just built.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					// Each Mention.Account is rebuilt in place, so the resulting list holds only
					// that type whatever the writer's list held.
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				// Any non-zero int reads as true, matching the writer's 1 or 0.
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(Prayer.class.getClassLoader());
				int assetCount = parcel.readInt();
				List assets = new ArrayList(assetCount);
				int n3 = 0;
				while (n3 != assetCount) {
					// Each element is rebuilt as the class named in the stream, so asset subtypes
					// survive the round trip.
					assets.add(parcel.readParcelable(Prayer.class.getClassLoader()));
					n3++;
				}
				// Reads Preview's fields only when the flag is non-zero; a 0 flag leaves preview
				// null.
				Preview preview = parcel.readInt() == 0 ? null : Preview.CREATOR.createFromParcel(parcel);
				com.lansavio.repository.models.post.prayer.Prayer prayer = (com.lansavio.repository.models.post.prayer.Prayer) parcel.readParcelable(Prayer.class.getClassLoader());
				// str still holds the string that ended the pair loop, so it becomes
				// recentReactionName here.
				return new Prayer(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, assets, preview, prayer);
			}

			@Override
			public Object[] newArray(int size) {
				// Lets Android allocate typed arrays when a parcel holds an array of these posts.
				return new Prayer[size];
			}
		}

		static {
			// Runs once when the class initializes, so CREATOR is set before any unparceling code
			// reads it.
			CREATOR = new PrayerCreator();
		}
	}

	/**
	 * Variant with a required title, an optional cover image set and an optional caption. It
	 * carries no asset list or preview and does not implement AssetsProvider or PreviewProvider,
	 * so code that reads assets through those interfaces never gets an Article.
	 */
	final class Article implements Post {

		public static final Parcelable.Creator<Post.Article> CREATOR;

		public final long id;
		public final AccountInfo source;
		public final AccountInfo destination;
		public final long mediaDestinationId;
		public final ZonedDateTime createdDate;

		public final EnumSet actions;

		public ReactionKind myReactionKind;

		public Map reactionCounts;

		public String recentReactionName;

		public List replies;

		public int replyCount;
		public int flagCount;

		public String text;

		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		/**
		 * Checked non-null only by the constructor. hashCode calls title.hashCode() directly and
		 * relies on that check.
		 */
		public String title;

		/**
		 * May be null. It is parcelled behind a 0 or 1 presence flag because ImageSet is written
		 * with its own writeToParcel, which has no null marker.
		 */
		public AmberAsset.ImageSet cover;

		/**
		 * May be null. It is the last value in an Article parcel and the last term of its hash.
		 */
		public String caption;

		/**
		 * Checks title in addition to the shared required fields. cover, caption, text, mentions
		 * and target are stored unchecked.
		 */
		public Article(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, String title, AmberAsset.ImageSet cover, String caption) {
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
			Intrinsics.checkNotNullParameter(title, "title");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.title = title;
			this.cover = cover;
			this.caption = caption;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			// Rejects null for the same reason as in Prayer: the list is always dereferenced when
			// parcelling and hashing.
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * Same field-by-field format as Prayer's toString, ending with title, cover and caption
		 * instead of the asset fields.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			String articleTitle = title;
			AmberAsset.ImageSet cover = this.cover;
			String articleCaption = caption;
			return "Article(id=" + id + ", source=" + source + ", destination=" + destination + ", mediaDestinationId=" + mediaDestinationId + ", createdDate=" + createdDate + ", actions=" + actions + ", myReactionKind=" + myReactionKind + ", reactionCounts=" + reactionCounts + ", recentReactionName=" + recentReactionName + ", replies=" + replies + ", replyCount=" + replyNum + ", flagCount=" + flagNum + ", text=" + txt + ", mentions=" + mentions + ", isEdited=" + isEdit + ", target=" + postTarget + ", title=" + articleTitle + ", cover=" + cover + ", caption=" + articleCaption + ")";
		}

		/**
		 * Same chain as Prayer up to target, then title, cover and caption. Only title is
		 * dereferenced without a null test, and caption is added without a final multiply.
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
			hash = (title.hashCode() + hash) * 31;
			hash = (hash + (cover == null ? 0 : cover.hashCode())) * 31;
			return hash + (caption == null ? 0 : caption.hashCode());
		}

		/**
		 * Compares every field in declaration order and stops at the first difference. Only
		 * another Article can be equal, even if a different variant holds identical shared fields.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Article)) {
				return false;
			}

			Article article = (Article) other;
			if (id != article.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, article.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, article.destination)) {
				return false;
			}
			if (mediaDestinationId != article.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, article.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, article.actions)) {
				return false;
			}
			if (myReactionKind != article.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, article.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, article.recentReactionName)) {
				return false;
			}
			if (!Intrinsics.areEqual(replies, article.replies)) {
				return false;
			}
			if (replyCount != article.replyCount) {
				return false;
			}
			if (flagCount != article.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, article.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, article.mentions)) {
				return false;
			}
			if (isEdited != article.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, article.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(title, article.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(cover, article.cover)) {
				return false;
			}
			return Intrinsics.areEqual(caption, article.caption);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Shared block identical to Prayer's, then title, a flagged cover and caption.
		 * ArticleCreator must read this exact sequence.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			out.writeParcelable(destination, flags);
			out.writeLong(mediaDestinationId);
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			out.writeString(recentReactionName);
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(isEdited ? 1 : 0);
			out.writeParcelable(target, flags);
			// writeString accepts null, but the constructor guarantees a title, so the reader's
			// value is normally non-null.
			out.writeString(title);
			// 0 means no cover follows. With 1, ImageSet writes its own fields and the reader
			// calls ImageSet.CREATOR only after seeing that 1.
			if (cover == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				cover.writeToParcel(out, flags);
			}
			out.writeString(caption);
		}

		/**
		 * Counterpart of Article.writeToParcel. Up to target it is line for line the same as
		 * PrayerCreator.
		 */
		private static final class ArticleCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				AccountInfo source = (AccountInfo) parcel.readParcelable(Article.class.getClassLoader());
				AccountInfo destination = (AccountInfo) parcel.readParcelable(Article.class.getClassLoader());
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// Same read-then-test loop as in PrayerCreator: one string is read after the
					// last pair and becomes the recent reaction name.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// The stored reply counter, distinct from the list size read before the records.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(Article.class.getClassLoader());
				String title = parcel.readString();
				// Reads ImageSet fields only after a non-zero flag, and otherwise leaves cover
				// null.
				AmberAsset.ImageSet cover = parcel.readInt() == 0 ? null : AmberAsset.ImageSet.CREATOR.createFromParcel(parcel);
				String string = parcel.readString();
				// str carries the recent reaction name out of the pair loop, and string is the
				// caption.
				return new Article(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, title, cover, string);
			}

			@Override
			public Object[] newArray(int size) {
				return new Article[size];
			}
		}

		static {
			// Initializes CREATOR once, at class initialization.
			CREATOR = new ArticleCreator();
		}
	}

	/**
	 * Variant for a listing: shared feed fields plus assets and a preview, a price, an
	 * or-best-offer flag, an optional location and a sold flag. Like Prayer, it exposes assets and
	 * preview through AssetsProvider and PreviewProvider.
	 */
	final class ForSale implements Post, AssetsProvider, PreviewProvider {

		public static final Parcelable.Creator<Post.ForSale> CREATOR;

		public final long id;
		public final AccountInfo source;
		public final AccountInfo destination;
		public final long mediaDestinationId;
		public final ZonedDateTime createdDate;

		public final EnumSet actions;

		public ReactionKind myReactionKind;

		public Map reactionCounts;

		public String recentReactionName;

		public List replies;

		public int replyCount;
		public int flagCount;

		public String text;

		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		public List assets;

		public Preview preview;

		/**
		 * The price is a primitive double. equals compares it boxed, and hashCode uses
		 * Double.hashCode, so both treat NaN as equal to NaN and 0.0 as different from -0.0.
		 */
		public double price;
		public boolean isOrBestOffer;
		/**
		 * May be null. It is written with writeString, which carries null through to the reader.
		 */
		public String location;

		/**
		 * Last value in a ForSale parcel and last term of its hash.
		 */
		public boolean isSold;

		/**
		 * Only the six shared references are null-checked. price and the booleans are primitives,
		 * and location, assets and preview are stored as given.
		 */
		public ForSale(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, List assets, Preview preview, double price, boolean isOrBestOffer, String location, boolean isSold) {
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.assets = assets;
			this.preview = preview;
			this.price = price;
			this.isOrBestOffer = isOrBestOffer;
			this.location = location;
			this.isSold = isSold;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			// Rejects null, as in the other variants, because parcelling and hashing dereference
			// the list.
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * AssetsProvider implementation. It returns the stored list, which may be null because the
		 * constructor does not check it.
		 */
		@Override
		public List getAssets() {
			return assets;
		}

		@Override
		public Preview getPreview() {
			return preview;
		}

		/**
		 * Same format as Prayer's toString, with the sale fields appended after preview. Price
		 * prints in Java's default double form, for example 12.5.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			List assetList = assets;
			Preview preview = this.preview;
			double salePrice = price;
			boolean isOffer = isOrBestOffer;
			String saleLocation = location;
			boolean isSold = this.isSold;
			return "ForSale(id=" + id + ", source=" + source + ", destination=" + destination + ", mediaDestinationId=" + mediaDestinationId + ", createdDate=" + createdDate + ", actions=" + actions + ", myReactionKind=" + myReactionKind + ", reactionCounts=" + reactionCounts + ", recentReactionName=" + recentReactionName + ", replies=" + replies + ", replyCount=" + replyNum + ", flagCount=" + flagNum + ", text=" + txt + ", mentions=" + mentions + ", isEdited=" + isEdit + ", target=" + postTarget + ", assets=" + assetList + ", preview=" + preview + ", price=" + salePrice + ", isOrBestOffer=" + isOffer + ", location=" + saleLocation + ", isSold=" + isSold + ")";
		}

		/**
		 * Same chain as Prayer up to preview, then the price hash, the offer flag as 1 or 0,
		 * location or 0, and isSold as 1 or 0 without a final multiply.
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(assets) + hash) * 31;
			hash = (hash + (preview == null ? 0 : preview.hashCode())) * 31;
			// Double.hashCode folds the IEEE bit pattern into an int, matching the boxed Double
			// comparison in equals.
			hash = (Double.hashCode(price) + hash) * 31;
			hash = (hash + (isOrBestOffer ? 1 : 0)) * 31;
			hash = (hash + (location == null ? 0 : location.hashCode())) * 31;
			return hash + (isSold ? 1 : 0);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ForSale)) {
				return false;
			}

			ForSale forSale = (ForSale) other;
			if (id != forSale.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, forSale.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, forSale.destination)) {
				return false;
			}
			if (mediaDestinationId != forSale.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, forSale.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, forSale.actions)) {
				return false;
			}
			if (myReactionKind != forSale.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, forSale.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, forSale.recentReactionName)) {
				return false;
			}
			if (!Intrinsics.areEqual(replies, forSale.replies)) {
				return false;
			}
			if (replyCount != forSale.replyCount) {
				return false;
			}
			if (flagCount != forSale.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, forSale.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, forSale.mentions)) {
				return false;
			}
			if (isEdited != forSale.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, forSale.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(assets, forSale.assets)) {
				return false;
			}
			if (!Intrinsics.areEqual(preview, forSale.preview)) {
				return false;
			}
			// Boxing to Double makes this a Double.equals comparison of bit patterns, not ==. Two
			// NaN prices compare equal here, while == would report them different.
			if (!Intrinsics.areEqual((Object) price, (Object) forSale.price)) {
				return false;
			}
			if (isOrBestOffer != forSale.isOrBestOffer) {
				return false;
			}
			if (!Intrinsics.areEqual(location, forSale.location)) {
				return false;
			}
			return isSold == forSale.isSold;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Shared block plus assets and flagged preview exactly as in Prayer, then the price as a
		 * double, the offer flag, the location and the sold flag. ForSaleCreator must read this
		 * exact sequence.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			out.writeParcelable(destination, flags);
			out.writeLong(mediaDestinationId);
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			out.writeString(recentReactionName);
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(isEdited ? 1 : 0);
			out.writeParcelable(target, flags);
			out.writeInt(assets.size()); Iterator assetIterator = assets.iterator();
			while (assetIterator.hasNext()) {
				out.writeParcelable((Parcelable) assetIterator.next(), flags);
			}
			if (preview == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				preview.writeToParcel(out, flags);
			}
			// writeDouble stores the full 64-bit value, so the price comes back bit for bit.
			out.writeDouble(price);
			out.writeInt(isOrBestOffer ? 1 : 0);
			out.writeString(location);
			out.writeInt(isSold ? 1 : 0);
		}

		/**
		 * Counterpart of ForSale.writeToParcel. It matches RegularCreator up to the preview, then
		 * reads the four sale fields.
		 */
		private static final class ForSaleCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				AccountInfo source = (AccountInfo) parcel.readParcelable(ForSale.class.getClassLoader());
				AccountInfo destination = (AccountInfo) parcel.readParcelable(ForSale.class.getClassLoader());
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// Same read-then-test pattern as before: with n entries, n + 1 strings are
					// read, and the last is the recent reaction name.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// The stored replyCount, separate from the reply list size read earlier.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(ForSale.class.getClassLoader());
				int assetCount = parcel.readInt();
				List assets = new ArrayList(assetCount);
				int n3 = 0;
				while (n3 != assetCount) {
					assets.add(parcel.readParcelable(ForSale.class.getClassLoader()));
					n3++;
				}
				// Reads Preview only after a non-zero flag.
				Preview preview = parcel.readInt() == 0 ? null : Preview.CREATOR.createFromParcel(parcel);
				double price = parcel.readDouble();
				boolean isOrBestOffer = parcel.readInt() != 0;
				String location = parcel.readString();
				// isSold is read inside the argument list. Java evaluates arguments left to right,
				// so this readInt runs after location has been read, which matches the write
				// order.
				return new ForSale(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, assets, preview, price, isOrBestOffer, location, parcel.readInt() != 0);
			}

			@Override
			public Object[] newArray(int size) {
				return new ForSale[size];
			}
		}

		static {
			// Initializes CREATOR once at class initialization.
			CREATOR = new ForSaleCreator();
		}
	}

	/**
	 * Variant with only the shared feed fields plus assets and an optional preview. Its parcel
	 * layout is Prayer's without the trailing prayer record, so the two layouts cannot be read
	 * with each other's Creator.
	 */
	final class Regular implements Post, AssetsProvider, PreviewProvider {

		public static final Parcelable.Creator<Post.Regular> CREATOR;

		public final long id;
		public final AccountInfo source;
		public final AccountInfo destination;
		public final long mediaDestinationId;
		public final ZonedDateTime createdDate;

		public final EnumSet actions;

		public ReactionKind myReactionKind;

		public Map reactionCounts;

		public String recentReactionName;

		public List replies;

		public int replyCount;
		public int flagCount;

		public String text;

		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		/**
		 * Raw list parcelled element by element with writeParcelable. It is not checked for null
		 * at construction.
		 */
		public List assets;

		public Preview preview;

		/**
		 * Null-checks only the six shared required references. Every other argument is stored as
		 * given.
		 */
		public Regular(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, List assets, Preview preview) {
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.assets = assets;
			this.preview = preview;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			// Rejects null because writeToParcel calls replies.size() and iterates the list.
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * AssetsProvider implementation that returns the stored list unchanged.
		 */
		@Override
		public List getAssets() {
			return assets;
		}

		@Override
		public Preview getPreview() {
			return preview;
		}

		/**
		 * Same field-by-field output as Prayer's toString, ending at preview.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			List assetList = assets;
			Preview preview = this.preview;
			return "Regular(id=" + id + ", source=" + source + ", destination=" + destination + ", mediaDestinationId=" + mediaDestinationId + ", createdDate=" + createdDate + ", actions=" + actions + ", myReactionKind=" + myReactionKind + ", reactionCounts=" + reactionCounts + ", recentReactionName=" + recentReactionName + ", replies=" + replies + ", replyCount=" + replyNum + ", flagCount=" + flagNum + ", text=" + txt + ", mentions=" + mentions + ", isEdited=" + isEdit + ", target=" + postTarget + ", assets=" + assetList + ", preview=" + preview + ")";
		}

		/**
		 * Same chain as Prayer, ending with preview as the last, unmultiplied term (0 when null).
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(assets) + hash) * 31;
			return hash + (preview != null ? preview.hashCode() : 0);
		}

		/**
		 * Compares every field in declaration order. Only another Regular can be equal.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Regular)) {
				return false;
			}

			Regular regular = (Regular) other;
			if (id != regular.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, regular.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, regular.destination)) {
				return false;
			}
			if (mediaDestinationId != regular.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, regular.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, regular.actions)) {
				return false;
			}
			if (myReactionKind != regular.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, regular.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, regular.recentReactionName)) {
				return false;
			}
			if (!Intrinsics.areEqual(replies, regular.replies)) {
				return false;
			}
			if (replyCount != regular.replyCount) {
				return false;
			}
			if (flagCount != regular.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, regular.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, regular.mentions)) {
				return false;
			}
			if (isEdited != regular.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, regular.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(assets, regular.assets)) {
				return false;
			}
			return Intrinsics.areEqual(preview, regular.preview);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Shared block, then the asset list and a flagged preview. Nothing follows the preview, so
		 * the reader stops there.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			out.writeParcelable(destination, flags);
			out.writeLong(mediaDestinationId);
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			out.writeString(recentReactionName);
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(isEdited ? 1 : 0);
			out.writeParcelable(target, flags);
			out.writeInt(assets.size()); Iterator assetIterator = assets.iterator();
			while (assetIterator.hasNext()) {
				out.writeParcelable((Parcelable) assetIterator.next(), flags);
			}
			// 0 marks a missing preview. 1 is followed by Preview's own fields, which
			// RegularCreator reads only after this flag.
			if (preview == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				preview.writeToParcel(out, flags);
			}
		}

		/**
		 * Counterpart of Regular.writeToParcel. It is the Prayer reading sequence without the
		 * final readParcelable.
		 */
		private static final class RegularCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				AccountInfo source = (AccountInfo) parcel.readParcelable(Regular.class.getClassLoader());
				AccountInfo destination = (AccountInfo) parcel.readParcelable(Regular.class.getClassLoader());
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// One string more than the number of pairs is read, and the last becomes
					// recentReactionName.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// Stored replyCount, read after the reply records and distinct from the list size.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(Regular.class.getClassLoader());
				int assetCount = parcel.readInt();
				List assets = new ArrayList(assetCount);
				int n3 = 0;
				while (n3 != assetCount) {
					// Each asset comes back as the class recorded by writeParcelable.
					assets.add(parcel.readParcelable(Regular.class.getClassLoader()));
					n3++;
				}
				Preview preview = parcel.readInt() == 0 ? null : Preview.CREATOR.createFromParcel(parcel);
				// str is the recent reaction name left over from the pair loop.
				return new Regular(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, assets, preview);
			}

			@Override
			public Object[] newArray(int size) {
				return new Regular[size];
			}
		}

		static {
			// Initializes CREATOR once at class initialization.
			CREATOR = new RegularCreator();
		}
	}

	/**
	 * Variant tied to a calendar entry and a banner image and posted to a group. destination is
	 * typed AccountInfo.Group, and getCalendarItem satisfies EventItem. It has no asset list or
	 * preview.
	 */
	final class EventAnnouncement implements Post, EventItem {

		public static final Parcelable.Creator<Post.EventAnnouncement> CREATOR;

		public final long id;
		public final AccountInfo source;
		/**
		 * Typed narrower than FeedItem's AccountInfo. It is written with Group's own writeToParcel
		 * and read with Group.CREATOR, so no class name is stored and the reader assumes exactly
		 * this type. source, by contrast, still uses writeParcelable.
		 */
		public final AccountInfo.Group destination;

		public final long mediaDestinationId;

		public final ZonedDateTime createdDate;

		public final EnumSet actions;

		public ReactionKind myReactionKind;

		public Map reactionCounts;

		public String recentReactionName;

		public List replies;

		public int replyCount;
		public int flagCount;

		public String text;

		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		/**
		 * Required and final. It is written without a presence flag, so it must be non-null
		 * whenever the post is parcelled.
		 */
		public final CalendarItem calendarItem;

		/**
		 * Required and final, with no accessor here. It is parcelled last, with no presence flag.
		 */
		public final AmberAsset.ImageSet banner;

		/**
		 * Adds calendarItem and banner to the shared null checks, because both are parcelled and
		 * hashed without null tests.
		 */
		public EventAnnouncement(long id, AccountInfo source, AccountInfo.Group destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, CalendarItem calendarItem, AmberAsset.ImageSet banner) {
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
			Intrinsics.checkNotNullParameter(calendarItem, "calendarItem");
			Intrinsics.checkNotNullParameter(banner, "banner");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.calendarItem = calendarItem;
			this.banner = banner;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		/**
		 * Returns the Group through the wider AccountInfo type required by FeedItem.
		 */
		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			// Rejects null, as in every variant, because parcelling calls mentions.size().
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * EventItem implementation. It is non-null because the constructor checks calendarItem.
		 */
		@Override
		public CalendarItem getCalendarItem() {
			return calendarItem;
		}

		/**
		 * Same format as the other variants, with calendarItem and banner after target.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo.Group destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			CalendarItem calendarItem = this.calendarItem;
			AmberAsset.ImageSet banner = this.banner;
			return "EventAnnouncement(id=" + id + ", source=" + source + ", destination=" + destination + ", mediaDestinationId=" + mediaDestinationId + ", createdDate=" + createdDate + ", actions=" + actions + ", myReactionKind=" + myReactionKind + ", reactionCounts=" + reactionCounts + ", recentReactionName=" + recentReactionName + ", replies=" + replies + ", replyCount=" + replyNum + ", flagCount=" + flagNum + ", text=" + txt + ", mentions=" + mentions + ", isEdited=" + isEdit + ", target=" + postTarget + ", calendarItem=" + calendarItem + ", banner=" + banner + ")";
		}

		/**
		 * Same chain as Prayer up to target, then calendarItem and banner, both dereferenced
		 * directly on the strength of the constructor checks. banner is added without a final
		 * multiply.
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target != null ? target.hashCode() : 0)) * 31;
			hash = (calendarItem.hashCode() + hash) * 31;
			return banner.hashCode() + hash;
		}

		/**
		 * Compares every field, including calendarItem and banner via null-safe equality, and
		 * stops at the first difference.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof EventAnnouncement)) {
				return false;
			}

			EventAnnouncement eventAnnouncement = (EventAnnouncement) other;
			if (id != eventAnnouncement.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, eventAnnouncement.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, eventAnnouncement.destination)) {
				return false;
			}
			if (mediaDestinationId != eventAnnouncement.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, eventAnnouncement.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, eventAnnouncement.actions)) {
				return false;
			}
			if (myReactionKind != eventAnnouncement.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, eventAnnouncement.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, eventAnnouncement.recentReactionName)) {
				return false;
			}
			if (!Intrinsics.areEqual(replies, eventAnnouncement.replies)) {
				return false;
			}
			if (replyCount != eventAnnouncement.replyCount) {
				return false;
			}
			if (flagCount != eventAnnouncement.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, eventAnnouncement.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, eventAnnouncement.mentions)) {
				return false;
			}
			if (isEdited != eventAnnouncement.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, eventAnnouncement.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(calendarItem, eventAnnouncement.calendarItem)) {
				return false;
			}
			return Intrinsics.areEqual(banner, eventAnnouncement.banner);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Shared block with the Group destination written inline, then calendarItem and banner,
		 * each through its own writeToParcel. EventAnnouncementCreator must read this exact
		 * sequence.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			// Inline write with no class name, unlike the writeParcelable used for destination in
			// other variants. The reader must use Group.CREATOR at this position.
			destination.writeToParcel(out, flags);
			out.writeLong(mediaDestinationId);
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			out.writeString(recentReactionName);
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(isEdited ? 1 : 0);
			out.writeParcelable(target, flags);
			// Both objects are non-null by construction, so neither gets a presence flag and the
			// reader rebuilds both unconditionally.
			calendarItem.writeToParcel(out, flags);
			banner.writeToParcel(out, flags);
		}

		/**
		 * Counterpart of EventAnnouncement.writeToParcel. It differs from the other Creators in
		 * reading the destination through Group.CREATOR and in the trailing event fields.
		 */
		private static final class EventAnnouncementCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				AccountInfo source = (AccountInfo) parcel.readParcelable(EventAnnouncement.class.getClassLoader());
				// Reads Group fields directly because the writer used Group's own writeToParcel,
				// not writeParcelable.
				AccountInfo.Group destination = AccountInfo.Group.CREATOR.createFromParcel(parcel);
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// Same loop as the other Creators: the string read after the last pair is the
					// recent reaction name.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// Stored replyCount, distinct from the reply list size.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(EventAnnouncement.class.getClassLoader());
				// Read unconditionally, matching the flagless write.
				CalendarItem calendarItem = CalendarItem.CREATOR.createFromParcel(parcel);
				// The banner is read inside the argument list. Left-to-right argument evaluation
				// places this read after calendarItem, matching the write order.
				return new EventAnnouncement(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, calendarItem, AmberAsset.ImageSet.CREATOR.createFromParcel(parcel));
			}

			@Override
			public Object[] newArray(int size) {
				return new EventAnnouncement[size];
			}
		}

		static {
			// Initializes CREATOR once at class initialization.
			CREATOR = new EventAnnouncementCreator();
		}
	}

	/**
	 * Group-posted variant with a required title, banner and end date plus an optional web
	 * address. Like Article, it has no asset list or preview. Like EventAnnouncement, it writes
	 * its Group destination inline.
	 */
	final class Announcement implements Post {

		public static final Parcelable.Creator<Post.Announcement> CREATOR;

		public final long id;
		public final AccountInfo source;
		public final AccountInfo.Group destination;

		public final long mediaDestinationId;

		public final ZonedDateTime createdDate;

		public final EnumSet actions;

		public ReactionKind myReactionKind;

		public Map reactionCounts;

		public String recentReactionName;

		public List replies;

		public int replyCount;
		public int flagCount;

		public String text;

		public List mentions;

		public boolean isEdited;

		public PostTarget target;

		/**
		 * Checked non-null at construction and hashed by direct dereference.
		 */
		public String title;

		/**
		 * Required. It is parcelled without a presence flag through ImageSet's own writeToParcel.
		 */
		public AmberAsset.ImageSet banner;
		/**
		 * Required. It is parcelled through Java serialization like createdDate, and the reader
		 * casts readSerializable back to ZonedDateTime.
		 */
		public ZonedDateTime endAnnouncingDate;
		/**
		 * May be null. It is written with writeString as the last value in the parcel.
		 */
		public String webAddress;

		/**
		 * Null-checks title, banner and endAnnouncingDate in addition to the shared required
		 * fields, because all three are hashed and parcelled without null tests.
		 */
		public Announcement(long id, AccountInfo source, AccountInfo.Group destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, List mentions, boolean isEdited, PostTarget target, String title, AmberAsset.ImageSet banner, ZonedDateTime endAnnouncingDate, String webAddress) {
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(destination, "destination");
			Intrinsics.checkNotNullParameter(createdDate, "createdDate");
			Intrinsics.checkNotNullParameter(actions, "actions");
			Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
			Intrinsics.checkNotNullParameter(replies, "replies");
			Intrinsics.checkNotNullParameter(title, "title");
			Intrinsics.checkNotNullParameter(banner, "banner");
			Intrinsics.checkNotNullParameter(endAnnouncingDate, "endAnnouncingDate");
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
			this.text = text;
			this.mentions = mentions;
			this.isEdited = isEdited;
			this.target = target;
			this.title = title;
			this.banner = banner;
			this.endAnnouncingDate = endAnnouncingDate;
			this.webAddress = webAddress;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public AccountInfo getSource() {
			return source;
		}

		@Override
		public AccountInfo getDestination() {
			return destination;
		}

		@Override
		public ZonedDateTime getCreatedDate() {
			return createdDate;
		}

		@Override
		public EnumSet getActions() {
			return actions;
		}

		@Override
		public ReactionKind getMyReactionKind() {
			return myReactionKind;
		}

		@Override
		public void setMyReactionKind(ReactionKind myReactionKind) {
			this.myReactionKind = myReactionKind;
		}

		@Override
		public Map getReactionCounts() {
			return reactionCounts;
		}

		@Override
		public void setReactionCounts(Map reactionCounts) {
			Intrinsics.checkNotNullParameter(reactionCounts, "<set-?>");
			this.reactionCounts = reactionCounts;
		}

		@Override
		public String getRecentReactionName() {
			return recentReactionName;
		}

		@Override
		public void setRecentReactionName(String recentReactionName) {
			this.recentReactionName = recentReactionName;
		}

		@Override
		public List getReplies() {
			return replies;
		}

		@Override
		public void setReplies(List replies) {
			// Rejects null because parcelling and hashing both dereference the list.
			Intrinsics.checkNotNullParameter(replies, "<set-?>");
			this.replies = replies;
		}

		@Override
		public int getReplyCount() {
			return replyCount;
		}

		@Override
		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		@Override
		public int getFlagCount() {
			return flagCount;
		}

		@Override
		public void setFlagCount(int flagCount) {
			this.flagCount = flagCount;
		}

		@Override
		public String getText() {
			return text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public List getMentions() {
			return mentions;
		}

		@Override
		public void setMentions(List mentions) {
			Intrinsics.checkNotNullParameter(mentions, "<set-?>");
			this.mentions = mentions;
		}

		@Override
		public boolean isEdited() {
			return isEdited;
		}

		@Override
		public void setEdited(boolean edited) {
			isEdited = edited;
		}

		@Override
		public PostTarget getTarget() {
			return target;
		}

		@Override
		public void setTarget(PostTarget target) {
			this.target = target;
		}

		/**
		 * Builds the same Announcement(field=value, ...) format as the other variants, but with an
		 * explicit StringBuilder chain. The output matches plain concatenation.
		 */
		@Override
		public String toString() {
			long id = this.id;
			AccountInfo source = this.source;
			AccountInfo.Group destination = this.destination;
			long mediaDestinationId = this.mediaDestinationId;
			ZonedDateTime createdDate = this.createdDate;
			EnumSet actions = this.actions;
			ReactionKind myReactionKind = this.myReactionKind;
			Map reactionCounts = this.reactionCounts;
			String recentReactionName = this.recentReactionName;
			List replies = this.replies;
			int replyNum = replyCount;
			int flagNum = flagCount;
			String txt = text;
			List mentions = this.mentions;
			boolean isEdit = isEdited;
			PostTarget postTarget = target;
			String announcementTitle = title;
			AmberAsset.ImageSet banner = this.banner;
			ZonedDateTime endAnnouncingDate = this.endAnnouncingDate;
			String webAddress = this.webAddress;
			return new StringBuilder().append("Announcement(id=").append(id).append(", source=").append(source).append(", destination=").append(destination).append(", mediaDestinationId=").append(mediaDestinationId).append(", createdDate=").append(createdDate).append(", actions=").append(actions).append(", myReactionKind=").append(myReactionKind).append(", reactionCounts=").append(reactionCounts).append(", recentReactionName=").append(recentReactionName).append(", replies=").append(replies).append(", replyCount=").append(replyNum).append(", flagCount=").append(flagNum).append(", text=").append(txt).append(", mentions=").append(mentions).append(", isEdited=").append(isEdit).append(", target=").append(postTarget).append(", title=").append(announcementTitle).append(", banner=").append(banner).append(", endAnnouncingDate=").append(endAnnouncingDate).append(", webAddress=").append(webAddress).append(")").toString();
		}

		/**
		 * Same chain as Prayer up to target, then title, banner, endAnnouncingDate and the
		 * nullable webAddress, which is added without a final multiply.
		 */
		@Override
		public int hashCode() {
			int hash = Long.hashCode(id) * 31;
			hash = (source.hashCode() + hash) * 31;
			hash = (destination.hashCode() + hash) * 31;
			hash = (java.util.Objects.hashCode(mediaDestinationId) + hash) * 31;
			hash = (createdDate.hashCode() + hash) * 31;
			hash = (actions.hashCode() + hash) * 31;
			hash = (hash + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
			hash = (reactionCounts.hashCode() + hash) * 31;
			hash = (hash + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(replies) + hash) * 31;
			hash = (java.util.Objects.hashCode(replyCount) + hash) * 31;
			hash = (java.util.Objects.hashCode(flagCount) + hash) * 31;
			hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
			hash = (java.util.Objects.hashCode(mentions) + hash) * 31;
			hash = (hash + (isEdited ? 1 : 0)) * 31;
			hash = (hash + (target == null ? 0 : target.hashCode())) * 31;
			hash = (title.hashCode() + hash) * 31;
			hash = (banner.hashCode() + hash) * 31;
			hash = (endAnnouncingDate.hashCode() + hash) * 31;
			return hash + (webAddress == null ? 0 : webAddress.hashCode());
		}

		/**
		 * Compares every field in declaration order. Only another Announcement can be equal.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Announcement)) {
				return false;
			}

			Announcement announcement = (Announcement) other;
			if (id != announcement.id) {
				return false;
			}
			if (!Intrinsics.areEqual(source, announcement.source)) {
				return false;
			}
			if (!Intrinsics.areEqual(destination, announcement.destination)) {
				return false;
			}
			if (mediaDestinationId != announcement.mediaDestinationId) {
				return false;
			}
			if (!Intrinsics.areEqual(createdDate, announcement.createdDate)) {
				return false;
			}
			if (!Intrinsics.areEqual(actions, announcement.actions)) {
				return false;
			}
			if (myReactionKind != announcement.myReactionKind) {
				return false;
			}
			if (!Intrinsics.areEqual(reactionCounts, announcement.reactionCounts)) {
				return false;
			}
			if (!Intrinsics.areEqual(recentReactionName, announcement.recentReactionName)) {
				return false;
			}
			if (!Intrinsics.areEqual(replies, announcement.replies)) {
				return false;
			}
			if (replyCount != announcement.replyCount) {
				return false;
			}
			if (flagCount != announcement.flagCount) {
				return false;
			}
			if (!Intrinsics.areEqual(text, announcement.text)) {
				return false;
			}
			if (!Intrinsics.areEqual(mentions, announcement.mentions)) {
				return false;
			}
			if (isEdited != announcement.isEdited) {
				return false;
			}
			if (!Intrinsics.areEqual(target, announcement.target)) {
				return false;
			}
			if (!Intrinsics.areEqual(title, announcement.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(banner, announcement.banner)) {
				return false;
			}
			if (!Intrinsics.areEqual(endAnnouncingDate, announcement.endAnnouncingDate)) {
				return false;
			}
			return Intrinsics.areEqual(webAddress, announcement.webAddress);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Shared block with the Group destination inline, then title, banner, end date and web
		 * address. AnnouncementCreator must read this exact sequence.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeLong(id);
			out.writeParcelable(source, flags);
			destination.writeToParcel(out, flags);
			out.writeLong(mediaDestinationId);
			out.writeSerializable(createdDate);
			out.writeSerializable(actions);
			if (myReactionKind == null) {
				out.writeInt(0);
			} else {
				out.writeInt(1);
				out.writeString(myReactionKind.name());
			}
			Map reactionCounts = this.reactionCounts;
			out.writeInt(reactionCounts.size());
			for (Map.Entry entry : (Set<Map.Entry>) reactionCounts.entrySet()) {
				out.writeString(((ReactionKind) entry.getKey()).name());
				out.writeInt(((Number) entry.getValue()).intValue());
			}
			out.writeString(recentReactionName);
			out.writeInt(replies.size()); Iterator replyIterator = replies.iterator();
			while (replyIterator.hasNext()) {
				((Reply) replyIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(replyCount);
			out.writeInt(flagCount);
			out.writeString(text);
			out.writeInt(mentions.size()); Iterator mentionIterator = mentions.iterator();
			while (mentionIterator.hasNext()) {
				((Mention.Account) mentionIterator.next()).writeToParcel(out, flags);
			}
			out.writeInt(isEdited ? 1 : 0);
			out.writeParcelable(target, flags);
			out.writeString(title);
			// No flag precedes the banner because it is required. The reader calls
			// ImageSet.CREATOR here unconditionally.
			banner.writeToParcel(out, flags);
			// Serialized like createdDate, so the zone travels with the instant.
			out.writeSerializable(endAnnouncingDate);
			out.writeString(webAddress);
		}

		/**
		 * Counterpart of Announcement.writeToParcel. It shares the EventAnnouncement reading path
		 * for the Group destination and the shared block.
		 */
		private static final class AnnouncementCreator implements Parcelable.Creator {

			@Override
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				long id = parcel.readLong();
				AccountInfo source = (AccountInfo) parcel.readParcelable(Announcement.class.getClassLoader());
				// The destination is read as a Group with no class name, matching the inline
				// write.
				AccountInfo.Group destination = AccountInfo.Group.CREATOR.createFromParcel(parcel);
				long readLong3 = parcel.readLong();
				Serializable serializable = parcel.readSerializable();
				ZonedDateTime createdDate = (ZonedDateTime) serializable;
				Serializable serializable1 = parcel.readSerializable();
				EnumSet actions = (EnumSet) serializable1;
				ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
				int reactionCountCount = parcel.readInt();
				LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountCount);
				int i = 0;
				String str;
				// the string read after the last entry is the recent reaction name
				while (true) {
					// As in the other Creators, the string read after the last pair becomes the
					// recent reaction name.
					str = parcel.readString();
					if (i == reactionCountCount) {
						break;
					}
					reactionCounts.put(ReactionKind.valueOf(str), parcel.readInt()); i += 1;
				}
				int replyCount = parcel.readInt();
				ArrayList replies = new ArrayList(replyCount);
				int n = 0;
				while (n != replyCount) {
					replies.add(Reply.CREATOR.createFromParcel(parcel)); n += 1;
				}
				// Stored replyCount, separate from the list size read before the reply records.
				int replyCount1 = parcel.readInt();
				int flagCount = parcel.readInt();
				String text = parcel.readString();
				int mentionCount = parcel.readInt();
				ArrayList mentions = new ArrayList(mentionCount);
				int n2 = 0;
				while (n2 != mentionCount) {
					mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)); n2 += 1;
				}
				boolean isEdited = parcel.readInt() != 0;
				PostTarget target = (PostTarget) parcel.readParcelable(Announcement.class.getClassLoader());
				String title = parcel.readString();
				// Read unconditionally because the writer emits no flag before the banner.
				AmberAsset.ImageSet banner = AmberAsset.ImageSet.CREATOR.createFromParcel(parcel);
				Serializable serializable2 = parcel.readSerializable();
				ZonedDateTime endAnnouncingDate = (ZonedDateTime) serializable2;
				String string = parcel.readString();
				// str carries the recent reaction name out of the pair loop, and string is the web
				// address, the final value of the parcel.
				return new Announcement(id, source, destination, readLong3, createdDate, actions, myReactionKind, reactionCounts, str, replies, replyCount1, flagCount, text, mentions, isEdited, target, title, banner, endAnnouncingDate, string);
			}

			@Override
			public Object[] newArray(int size) {
				return new Announcement[size];
			}
		}

		static {
			// Initializes CREATOR once at class initialization.
			CREATOR = new AnnouncementCreator();
		}
	}
}
