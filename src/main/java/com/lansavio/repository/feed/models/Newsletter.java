/*
 * Newsletter is a feed item holding a title, an optional subtitle and cover URL, sender and
 * receiver accounts, reactions and replies, and it can be passed between Android components as a
 * Parcelable. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must always change together. Reaction state,
 * replies and the counters can be changed in place through setters, while identity, accounts,
 * date, title and actions stay final. equals, hashCode and toString cover all fifteen fields,
 * including the mutable ones, so an instance's hash can change after a setter call.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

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

public final class Newsletter implements NewsletterItem {
   public final String subtitle;
   public final ZonedDateTime createdDate;
   /**
    * Replaced as a whole by setReplies, which rejects null. It is parcelled as a size followed by
    * each Reply's own fields.
    */
   public List replies;
   public final AccountInfo destination;
   public final long id;
   /**
    * Null means the current account has not reacted. It is parcelled as a 0 flag, or as a 1 flag
    * followed by the constant's name.
    */
   public ReactionKind myReactionKind;
   /**
    * Stored through Java serialization in the parcel; the constructor rejects null.
    */
   public final EnumSet actions;
   /**
    * Maps each ReactionKind to its count. It is parcelled as a size followed by name/count pairs
    * and rebuilt as a LinkedHashMap, so entry order survives a round trip.
    */
   public Map reactionCounts;
   /**
    * Has no getter here, but it is parcelled and takes part in equals and hashCode.
    */
   public final long mediaDestinationId;
   public int flagCount;
   public final String coverUrl;
   public final AccountInfo source;
   public final String title;
   public int replyCount;
   /**
    * Written right after the reaction pairs; may be null.
    */
   public String recentReactionName;
   /**
    * Android finds this static field by name to rebuild instances, and each read below mirrors a
    * write in writeToParcel, step for step.
    */
   public static final Parcelable.Creator<Newsletter> CREATOR = new Parcelable.Creator<Newsletter>() {
      // Reads fail or misalign if the parcel was not produced by writeToParcel, because no field
      // carries a tag and only position identifies it.
      @Override
      public Newsletter createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNull(parcel, "parcel");
         long id = parcel.readLong();
         // Both accounts are read with this class's loader so that the AccountInfo class can be
         // resolved.
         AccountInfo source = (AccountInfo)parcel.readParcelable(Newsletter.class.getClassLoader());
         AccountInfo destination = (AccountInfo)parcel.readParcelable(Newsletter.class.getClassLoader());
         long mediaDestinationId = parcel.readLong();
         ZonedDateTime createdDate = (ZonedDateTime)parcel.readSerializable();
         String title = parcel.readString();
         EnumSet actions = (EnumSet)parcel.readSerializable();
         // A 0 flag means no reaction name follows. Otherwise the next string is a constant name,
         // and valueOf throws if no constant has that name.
         ReactionKind myReactionKind = parcel.readInt() == 0 ? null : ReactionKind.valueOf(parcel.readString());
         int reactionCountSize = parcel.readInt();
         // Presized with the written count; a LinkedHashMap keeps entries in the order they were
         // written.
         LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountSize);
         int index = 0;
         String nextString;
         // Each string read here is a map key; the one read after the last entry is the recent reaction name.
         while (true) {
            nextString = parcel.readString();
            // Example: with two entries the loop reads key, count, key, count, then reads a third
            // string while index equals 2, and that third string becomes the recent reaction name.
            // With zero entries, the first string read is already that name.
            if (index == reactionCountSize) {
               break;
            }
            reactionCounts.put(ReactionKind.valueOf(nextString), parcel.readInt()); index += 1;
         }
         int repliesSize = parcel.readInt();
         // Each Reply reads its own fields from the shared parcel position, so the count must
         // match exactly what writeToParcel wrote.
         ArrayList replies = new ArrayList(repliesSize);
         for (int replyIndex = 0; replyIndex != repliesSize; replies.add(Reply.CREATOR.createFromParcel(parcel)), replyIndex += 1) {
         }
         int replyCount = parcel.readInt();
         int flagCount = parcel.readInt();
         String subtitle = parcel.readString();
         String coverUrl = parcel.readString();
         // nextString holds the last string the reaction loop read, which is the recent reaction
         // name.
         return new Newsletter(id, source, destination, mediaDestinationId, createdDate, title, actions, myReactionKind, reactionCounts, nextString, replies, replyCount, flagCount, subtitle, coverUrl);
      }

      @Override
      public Newsletter[] newArray(int size) {
         // Array slots start as null.
         return new Newsletter[size];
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
   public String getTitle() {
      return this.title;
   }

   @Override
   public String getSubtitle() {
      return this.subtitle;
   }

   @Override
   public ZonedDateTime getCreatedDate() {
      return this.createdDate;
   }

   @Override
   public String getCoverUrl() {
      return this.coverUrl;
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

   /**
    * Rejects null because hashCode and writeToParcel call into the map without a null check.
    */
   @Override
   public void setReactionCounts(Map reactionCounts) {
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

   /**
    * Rejects null because writeToParcel calls size and iterator on the list directly.
    */
   @Override
   public void setReplies(List replies) {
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
    * The order of writes here is the wire format that CREATOR reads, so adding, removing or
    * reordering a write needs the same change there.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNull(out, "out");
      out.writeLong(this.id);
      out.writeParcelable(this.source, flags);
      out.writeParcelable(this.destination, flags);
      out.writeLong(this.mediaDestinationId);
      // ZonedDateTime and EnumSet go through Java serialization as whole objects rather than being
      // written field by field.
      out.writeSerializable(this.createdDate);
      out.writeString(this.title);
      out.writeSerializable(this.actions);
      ReactionKind myReactionKind = this.myReactionKind;
      // A presence flag lets the reader tell "no reaction" apart from a name string.
      if(myReactionKind == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(myReactionKind.name());
      }

      Map reactionCounts = this.reactionCounts;
      // The size comes first so the reader knows how many pairs follow. For example, a one-entry
      // map writes 1, then that kind's name, then its count as an int.
      out.writeInt(reactionCounts.size());
      Iterator entries = reactionCounts.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         out.writeString(((ReactionKind)entry.getKey()).name());
         out.writeInt(((Number)entry.getValue()).intValue());
      }

      // Must immediately follow the last pair, because the reader takes the next string after the
      // pairs as this value.
      out.writeString(this.recentReactionName);
      // A size prefix, then each Reply appends its own fields using the same flags.
      out.writeInt(this.replies.size()); Iterator replyIterator = this.replies.iterator();

      while(replyIterator.hasNext()) {
         ((Reply)replyIterator.next()).writeToParcel(out, flags);
      }

      // The counters come before the two nullable strings, matching the read order in CREATOR.
      out.writeInt(this.replyCount);
      out.writeInt(this.flagCount);
      out.writeString(this.subtitle);
      out.writeString(this.coverUrl);
   }

   /**
    * Only source, destination, createdDate, title and actions are null-checked. subtitle,
    * coverUrl, myReactionKind and recentReactionName may be null, and the map and list are stored
    * as given.
    */
   public Newsletter(long id, AccountInfo source, AccountInfo destination, long mediaDestinationId, ZonedDateTime createdDate, String title, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, String recentReactionName, List replies, int replyCount, int flagCount, String subtitle, String coverUrl) {
      Intrinsics.checkNotNull(source, "source");
      Intrinsics.checkNotNull(destination, "destination");
      Intrinsics.checkNotNull(createdDate, "createdDate");
      Intrinsics.checkNotNull(title, "title");
      Intrinsics.checkNotNull(actions, "actions");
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
   public String toString() {
      // Copies each field into a local, then builds "Newsletter(id=…, source=…, …)" in field
      // order. Nested values print through their own toString.
      long id = this.id;
      AccountInfo source = this.source;
      AccountInfo destination = this.destination;
      long mediaDestinationId = this.mediaDestinationId;
      ZonedDateTime createdDate = this.createdDate;
      String title = this.title;
      EnumSet actions = this.actions;
      ReactionKind myReactionKind = this.getMyReactionKind();
      Map reactionCounts = this.getReactionCounts();
      String recentReactionName = this.getRecentReactionName();
      List replies = this.getReplies();
      int replyCount = this.getReplyCount();
      int flagCount = this.getFlagCount();
      String subtitle = this.getSubtitle();
      String coverUrl = this.getCoverUrl();
      StringBuilder builder = new StringBuilder();
      builder.append("Newsletter(id=");
      builder.append(id);
      builder.append(", source=");
      builder.append(source);
      builder.append(", destination=");
      builder.append(destination);
      builder.append(", mediaDestinationId=");
      builder.append(mediaDestinationId);
      builder.append(", createdDate=");
      builder.append(createdDate);
      builder.append(", title=");
      builder.append(title);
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
      builder.append(", subtitle=").append(subtitle).append(", coverUrl=").append(coverUrl);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals, using the 31 multiplier and letting int
      // overflow wrap. For example, id 5 starts the result at 5 × 31 = 155 before source's hash is
      // added.
      int result = Long.hashCode(this.id) * 31;
      result = (this.source.hashCode() + result) * 31;
      result = (this.destination.hashCode() + result) * 31;
      // Objects.hashCode boxes the long, which gives the same value as Long.hashCode.
      result = (java.util.Objects.hashCode(this.mediaDestinationId) + result) * 31;
      result = (this.createdDate.hashCode() + result) * 31;
      result = (java.util.Objects.hashCode(this.title) + result) * 31;
      result = (this.actions.hashCode() + result) * 31;
      ReactionKind myReactionKind = this.myReactionKind;
      // Null fields add 0, so a null reaction and a null subtitle keep the chain defined.
      result = (result + (myReactionKind == null ? 0 : myReactionKind.hashCode())) * 31;
      result = (this.reactionCounts.hashCode() + result) * 31;
      String recentReactionName = this.recentReactionName;
      result = (result + (recentReactionName == null ? 0 : recentReactionName.hashCode())) * 31;
      result = (java.util.Objects.hashCode(this.replies) + result) * 31;
      result = (java.util.Objects.hashCode(this.replyCount) + result) * 31;
      result = (java.util.Objects.hashCode(this.flagCount) + result) * 31;
      String subtitle = this.subtitle;
      result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
      String coverUrl = this.coverUrl;
      // The last term is added without a further multiply by 31.
      return result + (coverUrl != null ? coverUrl.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // Checks identity first, then the type, then compares field by field and returns false at
      // the first difference.
      if(this == other) {
         return true;
      } else if(!(other instanceof Newsletter)) {
         return false;
      } else {
         Newsletter newsletter = (Newsletter)other;
         if(this.id != newsletter.id) {
            return false;
         } else if(!Intrinsics.areEqual(this.source, newsletter.source)) {
            return false;
         } else if(!Intrinsics.areEqual(this.destination, newsletter.destination)) {
            return false;
         } else if(this.mediaDestinationId != newsletter.mediaDestinationId) {
            return false;
         } else if(!Intrinsics.areEqual(this.createdDate, newsletter.createdDate)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, newsletter.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.actions, newsletter.actions)) {
            return false;
         } else if(this.getMyReactionKind() != newsletter.getMyReactionKind()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getReactionCounts(), newsletter.getReactionCounts())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getRecentReactionName(), newsletter.getRecentReactionName())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getReplies(), newsletter.getReplies())) {
            return false;
         } else if(this.getReplyCount() != newsletter.getReplyCount()) {
            return false;
         } else if(this.getFlagCount() != newsletter.getFlagCount()) {
            return false;
         } else if(!Intrinsics.areEqual(this.getSubtitle(), newsletter.getSubtitle())) {
            return false;
         } else if(!Intrinsics.areEqual(this.getCoverUrl(), newsletter.getCoverUrl())) {
            return false;
         } else {
            return true;
         }
      }
   }
}
