/*
 * Wraps a Message with the display state a message list needs: a delivery state, an optional local
 * media URI and several boolean flags. Every construction path ends in the seven-argument
 * constructor and its null checks on message and sendingState. The eight-argument constructor
 * swaps chosen arguments for defaults, while copy fills chosen arguments from an existing model;
 * each is driven by a bit mask. equals, hashCode, toString and the Parcelable round trip cover the
 * same seven fields, and writeToParcel and MessageViewModelCreator must keep one shared field
 * order. extraData and result are outside all of these, so they do not survive parcelling and do
 * not affect equality.
 */
package com.lansavio.mobile.messages.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.message.Message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MessageViewModel implements Parcelable {
    public final Message message;
    /**
     * The only non-final field that equals and hashCode compare, so those methods reflect whatever
     * state it holds at the moment of the call.
     */
    public MessageState sendingState;
    public final String localMediaUri;
    public final boolean isRethreadSource;
    public final boolean isDisabled;
    public final boolean ignoreUpdate;
    public final boolean isTimeVisible;
    /** Set to request a one-off effect on the next bind (the thread ripple); cleared when read. */
    public Object extraData;

    public Unit result;

    /**
     * message and sendingState must be non-null or checkNotNullParameter throws; localMediaUri may
     * be null.
     */
    public MessageViewModel(Message message,
                            MessageState sendingState,
                            String localMediaUri,
                            boolean isRethreadSource,
                            boolean isDisabled,
                            boolean ignoreUpdate,
                            boolean isTimeVisible) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(sendingState, "sendingState");
        this.message = message;
        this.sendingState = sendingState;
        this.localMediaUri = localMediaUri;
        this.isRethreadSource = isRethreadSource;
        this.isDisabled = isDisabled;
        this.ignoreUpdate = ignoreUpdate;
        this.isTimeVisible = isTimeVisible;
    }

    /**
     * Bits 2, 4, 8, 16, 32 and 64 of it each replace one argument with a default: SENT, null,
     * false, false, false and false. Bit 1 is not consulted, so message is always taken as given.
     */
    public MessageViewModel(
            Message message,
            MessageState sendingState,
            String localMediaUri,
            boolean isRethreadSource,
            boolean isDisabled,
            boolean ignoreUpdate,
            boolean isTimeVisible,
            int it) {
        // Example: it = 6 sets bits 2 and 4, so the model gets SENT and a null media URI whatever
        // was passed, while the four flags keep their arguments.
        this(
                message,
                (it & 2) != 0 ? MessageState.SENT : sendingState,
                (it & 4) != 0 ? null : localMediaUri,
                (it & 8) != 0 ? false : isRethreadSource,
                (it & 16) != 0 ? false : isDisabled,
                (it & 32) != 0 ? false : ignoreUpdate,
                (it & 64) == 0 && isTimeVisible);
    }

    /** A message the user sent that never reached the server. */
    public final boolean isPendingDeliveryFailed() {
        return sendingState == MessageState.FAILED;
    }

    /**
     * True only when the message's creator id equals userId.
     */
    public final boolean isOwnedByUser(long userId) {
        return message.getCreatorId() == userId;
    }

    /**
     * SENDING and FAILED do not count as sent; the two sent states do.
     */
    public final boolean isSent() {
        return sendingState == MessageState.STAGED_AND_SENT || sendingState == MessageState.SENT;
    }

    /**
     * A set bit keeps model's value and a clear bit takes the argument. With it = 127 the copy
     * equals model; with it = 0 every argument is used.
     */
    public static MessageViewModel copy(MessageViewModel model, Message message, MessageState sendingState, String localMediaUri, boolean isRethreadSource, boolean isDisabled, boolean ignoreUpdate, boolean isTimeVisible, int it) {
        if ((it & 1) != 0) {
            message = model.message;
        }
        if ((it & 2) != 0) {
            sendingState = model.sendingState;
        }
        // The media URI follows the same rule as the other arguments.
        localMediaUri = (it & 4) != 0 ? model.localMediaUri : localMediaUri;
        if ((it & 8) != 0) {
            isRethreadSource = model.isRethreadSource;
        }
        if ((it & 16) != 0) {
            isDisabled = model.isDisabled;
        }
        if ((it & 32) != 0) {
            ignoreUpdate = model.ignoreUpdate;
        }
        if ((it & 64) != 0) {
            isTimeVisible = model.isTimeVisible;
        }
        return new MessageViewModel(message, sendingState, localMediaUri, isRethreadSource, isDisabled, ignoreUpdate, isTimeVisible);
    }

    /**
     * Compares the seven constructor fields in order: message and localMediaUri through areEqual,
     * which handles null, and the enum and the booleans by ==.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageViewModel)) {
            return false;
        }
        MessageViewModel messageViewModel = (MessageViewModel) other;
        if (!Intrinsics.areEqual(message, messageViewModel.message)) {
            return false;
        }
        if (sendingState != messageViewModel.sendingState) {
            return false;
        }
        if (!Intrinsics.areEqual(localMediaUri, messageViewModel.localMediaUri)) {
            return false;
        }
        if (isRethreadSource != messageViewModel.isRethreadSource) {
            return false;
        }
        if (isDisabled != messageViewModel.isDisabled) {
            return false;
        }
        if (ignoreUpdate != messageViewModel.ignoreUpdate) {
            return false;
        }
        return isTimeVisible == messageViewModel.isTimeVisible;
    }

    /**
     * Standard 31-multiplier chain over the same seven fields as equals. A null localMediaUri
     * contributes 0 and each boolean contributes 1 or 0, so two models that differ only in
     * isTimeVisible have hashes exactly one apart.
     */
    public int hashCode() {
        int result = message.hashCode();
        int stateHash = sendingState.hashCode();
        int uriHash = localMediaUri == null ? 0 : localMediaUri.hashCode();

        return (((((result * 31 + stateHash) * 31 + uriHash) * 31 + (isRethreadSource ? 1 : 0)) * 31 + (isDisabled ? 1 : 0)) * 31 + (ignoreUpdate ? 1 : 0)) * 31 + (isTimeVisible ? 1 : 0);
    }

    public String toString() {
        return "MessageViewModel(message=" + message + ", sendingState=" + sendingState + ", localMediaUri=" + localMediaUri + ", isRethreadSource=" + isRethreadSource + ", isDisabled=" + isDisabled + ", ignoreUpdate=" + ignoreUpdate + ", isTimeVisible=" + isTimeVisible + ")";
    }

    private static final class MessageViewModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in exactly the order writeToParcel writes them. sendingState is
            // rebuilt with MessageState.valueOf on the written name, which throws if that name is
            // no longer a constant.
            return new MessageViewModel(
                    parcel.readParcelable(MessageViewModel.class.getClassLoader()),
                    MessageState.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int it) {
            return new MessageViewModel[it];
        }
    }

    /**
     * Android unparcels this type through this public static CREATOR field.
     */
    public static final Parcelable.Creator<MessageViewModel> CREATOR = new MessageViewModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int it) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(message, it);
        // Stored by name rather than ordinal, so reordering MessageState constants keeps existing
        // parcels readable but renaming one does not.
        parcel.writeString(sendingState.name());
        parcel.writeString(localMediaUri);
        parcel.writeInt(isRethreadSource ? 1 : 0);
        parcel.writeInt(isDisabled ? 1 : 0);
        parcel.writeInt(ignoreUpdate ? 1 : 0);
        parcel.writeInt(isTimeVisible ? 1 : 0);
    }
}
