/*
 * Reply is a parcelable value for one reply that carries its author, text, mentions, preview,
 * assets, reaction data and flag count. writeToParcel lays the twelve fields out in a fixed order,
 * putting a size before each list or map and a 0/1 flag before each value that may be null.
 * ReplyCreator reads that same sequence back and passes the results to the constructor, which
 * rejects null collections. equals and hashCode both cover all twelve fields, so two replies match
 * only when every field agrees.
 */
package com.lansavio.repository.feed.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.accounts.AccountInfo;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Reply implements Parcelable {
  public final long replyId;

  public final AccountInfo source;

  /**
   * Non-final, like mentions, preview, edited, myReactionKind, reactionCounts and flagCount, so
   * callers may change it in place. Because hashCode reads these fields, changing one changes the
   * hash of a reply already stored in a hash-based collection.
   */
  public String text;

  /**
   * Raw list: writeToParcel casts every element to Mention.Account, so an element of any other
   * type makes parceling throw ClassCastException.
   */
  public List mentions;

  public Preview preview;

  /**
   * Each element goes through writeParcelable, so it must be Parcelable; reading restores the
   * elements with Reply's class loader.
   */
  public final List assets;

  public boolean edited;

  public final String createdDate;

  /**
   * Travels as one serialized EnumSet rather than element by element.
   */
  public final EnumSet actions;

  public ReactionKind myReactionKind;

  /**
   * When parceled, keys are cast to ReactionKind and values to Number, so a null key or value
   * fails at that point. After unparceling this is a LinkedHashMap in written order.
   */
  public Map reactionCounts;

  public int flagCount;

  public static final Parcelable.Creator<Reply> CREATOR;

  static {
    CREATOR = new Reply.ReplyCreator();
  }

  /**
   * Only mentions, assets, actions and reactionCounts are checked for null. The other reference
   * arguments may be null, and equals, hashCode and the parcel presence flags all allow for that.
   */
  public Reply(long replyId, AccountInfo source, String text, List mentions, Preview preview, List assets, boolean isEdited, String createdDate, EnumSet actions, ReactionKind myReactionKind, Map reactionCounts, int flagCount) {
    super();
    Intrinsics.checkNotNullParameter(mentions, "mentions");
    Intrinsics.checkNotNullParameter(assets, "assets");
    Intrinsics.checkNotNullParameter(actions, "actions");
    Intrinsics.checkNotNullParameter(reactionCounts, "reactionCounts");
    this.replyId = replyId;
    this.source = source;
    this.text = text;
    this.mentions = mentions;
    this.preview = preview;
    this.assets = assets;
    this.edited = isEdited;
    this.createdDate = createdDate;
    this.actions = actions;
    this.myReactionKind = myReactionKind;
    this.reactionCounts = reactionCounts;
    this.flagCount = flagCount;
  }

  public String toString() {
    return "Reply(id=" + this.replyId + ", source=" + this.source + ", text=" + this.text + ", mentions=" + this.mentions + ", preview=" + this.preview + ", assets=" + this.assets + ", isEdited=" + this.edited + ", createdDate=" + this.createdDate + ", actions=" + this.actions + ", myReactionKind=" + this.myReactionKind + ", reactionCounts=" + this.reactionCounts + ", flagCount=" + this.flagCount + ')';
  }

  /**
   * Returns 0, declaring no special contents such as file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Folds each field into a running total in declaration order, multiplying by 31 after each step,
   * with a null field counting as 0. For example, replyId 1 gives Long.hashCode 1, which starts
   * the total at 31. Enum hashes are identity-based, so actions, myReactionKind and reactionCounts
   * make the result differ between processes.
   */
  public int hashCode() {
    int hashCode = Long.hashCode(this.replyId) * 31;
    AccountInfo source = this.source;
    int result = (hashCode + (source == null ? 0 : source.hashCode())) * 31;
    String text = this.text;
    result = (result + (text == null ? 0 : text.hashCode())) * 31;
    result = (java.util.Objects.hashCode(this.mentions) + result) * 31;
    Preview preview = this.preview;
    result = (result + (preview == null ? 0 : preview.hashCode())) * 31;
    result = (java.util.Objects.hashCode(this.assets) + result) * 31;
    int editedHash = this.edited ? 1 : 0;
    result = (result + editedHash) * 31;
    String createdDate = this.createdDate;
    result = (result + (createdDate == null ? 0 : createdDate.hashCode())) * 31;
    result = (result + this.actions.hashCode()) * 31;
    ReactionKind myReactionKind = this.myReactionKind;
    hashCode = 0;
    if (myReactionKind != null) {
      hashCode = myReactionKind.hashCode();
    }
    return (((result + hashCode) * 31 + this.reactionCounts.hashCode()) * 31) + Integer.hashCode(this.flagCount);
  }

  /**
   * Compares the same twelve fields as hashCode, null-safely through areEqual. myReactionKind uses
   * == because each enum constant is a single instance.
   */
  public boolean equals(Object other) {
    if (((Reply)this) == other) {
      return true;
    } else {
      if (!(other instanceof Reply)) {
        return false;
      } else if (this.replyId != ((Reply)other).replyId) {
        return false;
      } else if (!Intrinsics.areEqual(this.source, ((Reply)other).source)) {
        return false;
      } else if (!Intrinsics.areEqual(this.text, ((Reply)other).text)) {
        return false;
      } else if (!Intrinsics.areEqual(this.mentions, ((Reply)other).mentions)) {
        return false;
      } else if (!Intrinsics.areEqual(this.preview, ((Reply)other).preview)) {
        return false;
      } else if (!Intrinsics.areEqual(this.assets, ((Reply)other).assets)) {
        return false;
      } else if (this.edited != ((Reply)other).edited) {
        return false;
      } else if (!Intrinsics.areEqual(this.createdDate, ((Reply)other).createdDate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.actions, ((Reply)other).actions)) {
        return false;
      } else if (this.myReactionKind != ((Reply)other).myReactionKind) {
        return false;
      } else if (!Intrinsics.areEqual(this.reactionCounts, ((Reply)other).reactionCounts)) {
        return false;
      } else {
        return this.flagCount == ((Reply)other).flagCount;
      }
    }
  }

  /**
   * The field order here is the wire format: ReplyCreator.createFromParcel reads the same
   * sequence, so adding, removing or reordering a field must change both methods.
   */
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.replyId);
    out.writeParcelable(this.source, flags);
    out.writeString(this.text);
    // writes the list size and returns an iterator over the list
    out.writeInt(this.mentions.size()); Iterator iterator = this.mentions.iterator();

    while(iterator.hasNext()) {
      ((Mention.Account)iterator.next()).writeToParcel(out, flags);
    }

    // Presence flag: 0 means no preview, and 1 is followed by the preview's own body. The reader
    // checks this int before calling Preview.CREATOR.
    if (this.preview == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.preview.writeToParcel(out, flags);
    }

    // The size goes first so the reader knows how many parcelables follow.
    out.writeInt(this.assets.size()); iterator = this.assets.iterator();

    while(iterator.hasNext()) {
      out.writeParcelable((Parcelable)iterator.next(), flags);
    }

    // The boolean is written as an int, and the reader treats any nonzero value as true.
    out.writeInt(this.edited ? 1 : 0);
    out.writeString(this.createdDate);
    out.writeSerializable(this.actions);
    // The kind travels by constant name, and a null kind is marked by a 0 flag with no string
    // after it.
    if (this.myReactionKind == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeString(this.myReactionKind.name());
    }

    out.writeInt(this.reactionCounts.size());

    Map.Entry entry;
    // Each pass writes the key's name in the body and then its int count in the update clause,
    // producing name/count pairs.
    for(iterator = this.reactionCounts.entrySet().iterator(); iterator.hasNext(); out.writeInt(((Number)entry.getValue()).intValue())) {
      entry = (Map.Entry)iterator.next();
      out.writeString(((ReactionKind)entry.getKey()).name());
    }

    out.writeInt(this.flagCount);
  }

  /**
   * Rebuilds a Reply by consuming exactly the layout writeToParcel produced, in the same order.
   */
  public static final class ReplyCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      long replyId = parcel.readLong();
      AccountInfo source = (AccountInfo)parcel.readParcelable(Reply.class.getClassLoader());
      String text = parcel.readString();
      // The count sizes the list up front, and a negative count makes the ArrayList constructor
      // throw IllegalArgumentException. The loops compare with !=, so exactly this many entries
      // are consumed.
      int mentionCount = parcel.readInt();
      ArrayList mentions = new ArrayList(mentionCount);

      // the helper reads one mention into the list and returns the advanced index
      for(int index = 0; index != mentionCount; mentions.add(Mention.Account.CREATOR.createFromParcel(parcel)), index += 1) {
      }

      Preview preview;
      // A 0 flag means no preview body follows; any other value means one does.
      if (parcel.readInt() == 0) {
        preview = null;
      } else {
        preview = (Preview)Preview.CREATOR.createFromParcel(parcel);
      }

      int assetCount = parcel.readInt();
      ArrayList assets = new ArrayList(assetCount);

      for(int index = 0; index != assetCount; ++index) {
        assets.add(parcel.readParcelable(Reply.class.getClassLoader()));
      }

      // Mirrors the writer's 1/0 encoding.
      boolean isEdited = parcel.readInt() != 0;

      String createdDate = parcel.readString();
      EnumSet actions = (EnumSet)parcel.readSerializable();

      ReactionKind myReactionKind;
      if (parcel.readInt() != 0) {
        // valueOf throws IllegalArgumentException if the name matches no constant.
        myReactionKind = ReactionKind.valueOf(parcel.readString());
      } else {
        myReactionKind = null;
      }

      int reactionCountSize = parcel.readInt();
      // A LinkedHashMap keeps the pairs in the order they were written.
      LinkedHashMap reactionCounts = new LinkedHashMap(reactionCountSize);

      // the helper stores the read count under the given kind and returns the advanced index
      for(int index = 0; index != reactionCountSize; reactionCounts.put(ReactionKind.valueOf(parcel.readString()), parcel.readInt()), index += 1) {
      }

      int flagCount = parcel.readInt();
      return new Reply(replyId, source, text, mentions, preview, assets, isEdited, createdDate, actions, myReactionKind, reactionCounts, flagCount);
    }

    @Override
    public Reply[] newArray(int size) {
      return new Reply[size];
    }
  }
}
