/*
 * Immutable holder of four nullable permission flags that can cross process boundaries as a
 * Parcelable, with value equality, hashing and a readable string. In the parcel, each flag is a
 * presence int (0 for null, 1 otherwise) followed, when present, by a 0/1 value int. CREATOR reads
 * the flags back in the same order the writer emits them: createPost, manageMembers,
 * sendGroupMessage, seeMembers. Reordering either side corrupts every flag after the change.
 */
package com.lansavio.repository.models.accounts;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableActions implements Parcelable {
    /**
     * Null is kept distinct from false through the parcel round trip and in equals.
     */
    public final Boolean createPost;
    public final Boolean manageMembers;
    public final Boolean sendGroupMessage;
    public final Boolean seeMembers;

    public static final Creator<AvailableActions> CREATOR =
            new Creator<AvailableActions>() {
                @Override
                public AvailableActions createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Each argument does up to two reads: the presence int, then the value int
                    // only when the presence int is nonzero. Java evaluates arguments left to
                    // right, which keeps the fields aligned with writeToParcel. Example: a null
                    // createPost consumes one int, while true consumes 1 then 1.
                    return new AvailableActions(
                            parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                            parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                            parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                            parcel.readInt() == 0 ? null : parcel.readInt() != 0);
                }

                @Override
                public AvailableActions[] newArray(int size) {
                    return new AvailableActions[size];
                }
            };

    public AvailableActions(Boolean createPost, Boolean manageMembers, Boolean sendGroupMessage,
                                            Boolean seeMembers) {
        this.createPost = createPost;
        this.manageMembers = manageMembers;
        this.sendGroupMessage = sendGroupMessage;
        this.seeMembers = seeMembers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableActions)) {
            return false;
        }
        AvailableActions actions = (AvailableActions) o;
        if (!Intrinsics.areEqual(createPost, actions.createPost)) {
            return false;
        }
        if (!Intrinsics.areEqual(manageMembers, actions.manageMembers)) {
            return false;
        }
        if (!Intrinsics.areEqual(sendGroupMessage, actions.sendGroupMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(seeMembers, actions.seeMembers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with a 31 multiplier, counting null as 0, and adds the last field
        // without a trailing multiply. Example with Boolean.TRUE.hashCode() being 1231:
        // createPost=true and the rest null gives 1231*31 = 38161, then 1182991, then 36672721,
        // plus 0.
        int result = (createPost == null ? 0 : createPost.hashCode()) * 31;
        result = (result + (manageMembers == null ? 0 : manageMembers.hashCode())) * 31;
        result = (result + (sendGroupMessage == null ? 0 : sendGroupMessage.hashCode())) * 31;
        return result + (seeMembers != null ? seeMembers.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AvailableActions(createPost=" + createPost + ", manageMembers=" + manageMembers
                + ", sendGroupMessage=" + sendGroupMessage + ", seeMembers=" + seeMembers + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The presence marker comes before the value, and createFromParcel relies on this exact
        // pair layout.
        if(createPost == null) out.writeInt(0);
        else {
            out.writeInt(1);
            // Unboxes only after the null check above and stores the value as int 1 or 0.
            out.writeInt(createPost ? 1 : 0);
        }
        if(manageMembers == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(manageMembers ? 1 : 0);
        }
        if(sendGroupMessage == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(sendGroupMessage ? 1 : 0);
        }
        if(seeMembers == null) out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(seeMembers ? 1 : 0);
        }
    }
}
