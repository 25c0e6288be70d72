/*
 * Note is a feed item holding free text, a verse preview, an optional title and an optional
 * scripture Reference, together with the same account, reaction and reply state that Newsletter
 * carries, and it travels between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order that CREATOR.createFromParcel reads back in the same order; the shared
 * section matches Newsletter except that no title sits after the creation date. text, verse,
 * title, reference, reactions, replies and counters are mutable, while identity, accounts, date
 * and actions are final. equals, hashCode and toString cover all sixteen fields.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.assets.preview.VersePreview;
import com.lansavio.repository.models.bible.Reference;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Note implements FeedItem {
   public final long id;
   /**
    * Stored through Java serialization in the parcel; the constructor rejects null.
    */
   public final EnumSet actions;
   /**
    * Null means the current account has not reacted; it is parcelled behind a 0/1 presence flag.
    */
   public ReactionKind myReactionKind;
   /**
    * Reply objects parcelled after a size prefix; setReplies rejects null.
    */
   public List replies;
   public final ZonedDateTime createdDate;
   public String text;
   /**
    * Parcelled with no presence flag, so it must never be null; the constructor checks this.
    */
   public VersePreview verse;
   /**
    * Optional; parcelled behind a 0/1 presence flag.
    */
   public Reference reference;
   public final AccountInfo destination;
   /**
    * May be null; it is written with writeString, which carries no separate flag.
    */
   public String title;
   /**
    * Maps each ReactionKind to its count, rebuilt as a LinkedHashMap so that the written entry
    * order is kept.
    */
   public Map reactionCounts;
   /**
    * Has no getter here, but it is parcelled and takes part in equals and hashCode.
    */
   public final long mediaDestinationId;
   public int flagCount;
   public final AccountInfo source;
   public int replyCount;
   public String recentReactionName;
   /**
    * Android finds this static field by name; each read mirrors a write in writeToParcel, because
    * only position identifies a field in the parcel.
    */
   public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
      @Override
      public Note createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNull(parcel, "parcel");
         long id = parcel.readLong();
         // Both accounts are read with this class's loader so that the AccountInfo class can be
         // resolved.
         AccountInfo source = (AccountInfo)parcel.readParcelable(Note.class.getClassLoader());
         AccountInfo destination = (AccountInfo)parcel.readParcelable(Note.class.getClassLoader());
         long mediaDestination = parcel.readLong();
         ZonedDateTime createdDate = (ZonedDateTime)parcel.readSerializable();
         EnumSet actions = (EnumSet)parcel.readSerializable();
         // A 0 flag means no name follows. Otherwise the next string must name a constant, or
         // valueOf throws.
         ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
         int reactionCountSize = parcel.readInt();
         LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountSize);
         // Declared here but only used by the replies loop below.
         int replyIndex = 0;
         // Each pass reads a name and then a count. For example, a two-entry map consumes name,
         // int, name, int, and leaves the next string for the recent reaction name.
         for (int entryIndex = 0; entryIndex != reactionCountSize; reactionCounts.put(ReactionKind.valueOf(parcel.readString()), parcel.readInt()), entryIndex += 1) {
         }
         String recentReactionName = parcel.readString();
         int repliesSize = parcel.readInt();
         // Presized with the written count; each Reply then reads its own fields from the shared
         // parcel position.
         ArrayList replies = new ArrayList(repliesSize);
         for (; replyIndex != repliesSize; replies.add(Reply.CREATOR.createFromParcel(parcel)), replyIndex += 1) {
         }
         int replyCount = parcel.readInt();
         int flagCount = parcel.readInt();
         String text = parcel.readString();
         // Read directly through VersePreview's creator, with no flag or class name, because
         // writeToParcel writes the verse's fields inline.
         VersePreview verse = VersePreview.CREATOR.createFromParcel(parcel);
         String title = parcel.readString();
         // Reads the presence flag first; 0 leaves the reference null without consuming any
         // further data.
         Reference reference = (Reference)(parcel.readInt() == 0 ? null : Reference.CREATOR.createFromParcel(parcel));
         return new Note(id, source, destination, mediaDestination, createdDate, actions, myReactionKind, reactionCounts, recentReactionName, replies, replyCount, flagCount, text, verse, title, reference);
      }

      @Override
      public Note[] newArray(int size) {
         // Array slots start as null.
         return new Note[size];
      }
   };

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public AccountInfo getSource() {
      return this.source;
   }

   @Override
   public AccountInfo getDestination() {
      return this.destination;
   }

   @Override
   public ZonedDateTime getCreatedDate() {
      return this.createdDate;
   }

   @Override
   public ReactionKind getMyReactionKind() {
      return this.myReactionKind;
   }

   @Override
   public void setMyReactionKind(ReactionKind myReactionKind) {
      this.myReactionKind = myReactionKind;
   }

   @Override
   public Map getReactionCounts() {
      return this.reactionCounts;
   }

   @Override
   public void setReactionCounts(Map reactionCounts) {
      // Rejects null because hashCode and writeToParcel call into the map without a check.
      Intrinsics.checkNotNull(reactionCounts, "<set-?>");
      this.reactionCounts = reactionCounts;
   }

   @Override
   public String getRecentReactionName() {
      return this.recentReactionName;
   }

   @Override
   public void setRecentReactionName(String recentReactionName) {
      this.recentReactionName = recentReactionName;
   }

   @Override
   public int getReplyCount() {
      return this.replyCount;
   }

   @Override
   public void setReplyCount(int replyCount) {
      this.replyCount = replyCount;
   }

   @Override
   public List getReplies() {
      return this.replies;
   }

   @Override
   public void setReplies(List replies) {
      // Rejects null because writeToParcel calls size and iterator on the list directly.
      Intrinsics.checkNotNull(replies, "<set-?>");
      this.replies = replies;
   }

   @Override
   public int getFlagCount() {
      return this.flagCount;
   }

   @Override
   public void setFlagCount(int flagCount) {
      this.flagCount = flagCount;
   }

   @Override
   public EnumSet getActions() {
      return this.actions;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   /**
    * The order of writes here is the format that CREATOR reads, so any change needs the same
    * change there.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNull(out, "out");
      out.writeLong(this.id);
      out.writeParcelable(this.source, flags);
      out.writeParcelable(this.destination, flags);
      out.writeLong(this.mediaDestinationId);
      // ZonedDateTime and EnumSet are written as whole serialized objects.
      out.writeSerializable(this.createdDate);
      out.writeSerializable(this.actions);
      ReactionKind myReactionKind = this.myReactionKind;
      if(myReactionKind == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(myReactionKind.name());
      }

      Map reactionCounts = this.reactionCounts;
      // A size prefix, then name/count pairs, then the recent reaction name, so the reader knows
      // where the pairs end.
      out.writeInt(reactionCounts.size());
      Iterator entries = reactionCounts.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         out.writeString(((ReactionKind)entry.getKey()).name());
         out.writeInt(((Number)entry.getValue()).intValue());
      }

      out.writeString(this.recentReactionName);
      // A size prefix, then each Reply appends its own fields using the same flags.
      out.writeInt(this.replies.size()); Iterator replyIterator = this.replies.iterator();

      while(replyIterator.hasNext()) {
         ((Reply)replyIterator.next()).writeToParcel(out, flags);
      }

      out.writeInt(this.replyCount);
      out.writeInt(this.flagCount);
      out.writeString(this.text);
      // Written inline without a flag, which relies on the constructor having rejected a null
      // verse.
      this.verse.writeToParcel(out, flags);
      out.writeString(this.title);
      Reference reference = this.reference;
      // A presence flag is written before the reference's fields so the reader can skip them when
      // it is null.
      if(reference == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         reference.writeToParcel(out, flags);
      }

   }

   /**
    * Only source, destination, createdDate, actions, text and verse are null-checked. title,
    * reference, myReactionKind and recentReactionName may be null, and the map and list are stored
    * as given.
    */
   public Note(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String text, VersePreview verse, String title, Reference reference) {
      Intrinsics.checkNotNull(source, "source");
      Intrinsics.checkNotNull(destination, "destination");
      Intrinsics.checkNotNull(createdDate, "createdDate");
      Intrinsics.checkNotNull(actions, "actions");
      Intrinsics.checkNotNull(text, "text");
      Intrinsics.checkNotNull(verse, "verse");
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
      this.verse = verse;
      this.title = title;
      this.reference = reference;
   }

   @Override
   public String toString() {
      // Copies each field into a local, then builds "Note(id=…, source=…, …)" in field order.
      // Nested values print through their own toString.
      long id = this.id;
      AccountInfo source = this.source;
      AccountInfo destination = this.destination;
      long mediaDestinationId = this.mediaDestinationId;
      ZonedDateTime createdDate = this.createdDate;
      EnumSet actions = this.actions;
      ReactionKind myReactionKind = this.getMyReactionKind();
      Map reactionCounts = this.getReactionCounts();
      String recentReactionName = this.getRecentReactionName();
      List replies = this.getReplies();
      int replyCount = this.getReplyCount();
      int flagCount = this.getFlagCount();
      String text = this.text;
      VersePreview verse = this.verse;
      String title = this.title;
      Reference reference = this.reference;
      StringBuilder builder = new StringBuilder();
      builder.append("Note(id=");
      builder.append(id);
      builder.append(", source=");
      builder.append(source);
      builder.append(", destination=");
      builder.append(destination);
      builder.append(", mediaDestinationId=");
      builder.append(mediaDestinationId);
      builder.append(", createdDate=");
      builder.append(createdDate);
      builder.append(", actions=");
      builder.append(actions);
      builder.append(", myReactionKind=");
      builder.append(myReactionKind);
      builder.append(", reactionCounts=");
      builder.append(reactionCounts);
      builder.append(", recentReactionName=");
      builder.append(recentReactionName);
      builder.append(", replies=");
      builder.append(replies);
      builder.append(", replyCount=");
      builder.append(replyCount);
      builder.append(", flagCount=");
      builder.append(flagCount);
      builder.append(", text=");
      builder.append(text);
      builder.append(", verse=");
      builder.append(verse);
      builder.append(", title=");
      builder.append(title);
      builder.append(", reference=");
      builder.append(reference);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals, using the 31 multiplier and letting int
      // overflow wrap. For example, id 7 starts the result at 7 × 31 = 217.
      int result = Long.hashCode(this.id) * 31;
      result = (this.source.hashCode() + result) * 31;
      result = (this.destination.hashCode() + result) * 31;
      // Objects.hashCode boxes the long and gives the same value as Long.hashCode.
      result = (java.util.Objects.hashCode(this.mediaDestinationId) + result) * 31;
      result = (this.createdDate.hashCode() + result) * 31;
      result = (this.actions.hashCode() + result) * 31;
      ReactionKind myReactionKind = this.myReactionKind;
      // Nullable fields add 0 when absent.
      result = (result + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
      result = (this.reactionCounts.hashCode() + result) * 31;
      String recentReactionName = this.recentReactionName;
      result = (result + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
      result = (java.util.Objects.hashCode(this.replies) + result) * 31;
      result = (java.util.Objects.hashCode(this.replyCount) + result) * 31;
      result = (java.util.Objects.hashCode(this.flagCount) + result) * 31;
      result = (java.util.Objects.hashCode(this.text) + result) * 31;
      // verse is hashed directly, since the constructor guarantees it is present.
      result = (this.verse.hashCode() + result) * 31;
      String title = this.title;
      result = (result + (title == null ? 0 : title.hashCode())) * 31;
      Reference reference = this.reference;
      // The last term is added without a further multiply by 31.
      return result + (reference != null ? reference.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // Checks identity first, then the type, then compares field by field and returns false at
      // the first difference.
      if(this == other) {
         return true;
      } else if(!(other instanceof Note)) {
         return false;
      } else {
         Note note = (Note)other;
         if(this.id != note.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.source, note.source)) {
            return false;
         } else if(!Intrinsics.areEqual(this.destination, note.destination)) {
            return false;
         } else if(this.mediaDestinationId != note.mediaDestinationId) {
            return false;
         } else if(!Intrinsics.areEqual(this.createdDate, note.createdDate)) {
            return false;
         } else if(!Intrinsics.areEqual(this.actions, note.actions)) {
            return false;
         } else if(this.getMyReactionKind() != note.getMyReactionKind()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getReactionCounts(), note.getReactionCounts())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getRecentReactionName(), note.getRecentReactionName())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getReplies(), note.getReplies())) {
            return false;
         } else if(this.getReplyCount() != note.getReplyCount()) {
            return false;
         } else if(this.getFlagCount() != note.getFlagCount()) {
            return false;
         } else if(!Intrinsics.areEqual(this.text, note.text)) {
            return false;
         } else if(!Intrinsics.areEqual(this.verse, note.verse)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, note.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.reference, note.reference)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
