/*
 * ReactionCount pairs a reaction kind, which may not be null, with a count, and can be parceled.
 * The kind is written by constant name, followed by the count as an int. The creator reads them
 * back in that order through valueOf. equals and hashCode cover exactly these two fields.
 */
package com.lansavio.repository.feed.models.reaction;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionCount implements Parcelable {
  public final ReactionKind kind;

  public final int count;
  public static final Parcelable.Creator<ReactionCount> CREATOR;

  static {
    CREATOR = new ReactionCount.ReactionCountCreator();
  }

  public ReactionCount(ReactionKind kind, int count) {
    super();
    Intrinsics.checkNotNullParameter(kind, "kind");
    this.kind = kind;
    this.count = count;
  }

  public String toString() {
    return "ReactionCount(kind=" + this.kind + ", count=" + this.count + ')';
  }

  public int hashCode() {
    // The kind's enum hash is identity-based, so this value is stable within one process but not
    // across processes.
    return this.kind.hashCode() * 31 + Integer.hashCode(this.count);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ReactionCount)) {
      return false;
    } else if (this.kind != ((ReactionCount)other).kind) {
      return false;
    } else {
      return this.count == ((ReactionCount)other).count;
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The name comes before the count, which is the order the creator expects.
   */
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.kind.name());
    out.writeInt(this.count);
  }

  public static final class ReactionCountCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so readString runs before readInt, matching the
      // write order. An unknown name makes valueOf throw.
      return new ReactionCount(ReactionKind.valueOf(parcel.readString()), parcel.readInt());
    }

    @Override
    public ReactionCount[] newArray(int size) {
      return new ReactionCount[size];
    }
  }
}
