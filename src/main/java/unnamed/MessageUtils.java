/*
 * Gathers separate helpers. They read a topic from Firebase message extras and log a messaging
 * analytics event, size hash maps, parse a 'pssh' atom and check its system UUID, convert mentions
 * between model and network forms, retry a call with the binder caller identity cleared and
 * memoize a supplier. logScionEvent uses getTopicFromBundle for the topic field, getPsshData
 * relies on parsePsshAtom, and newLinkedHashMap takes its capacity from hashCapacity. The class
 * holds no fields, so calls need no order.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.Mention;
import com.lansavio.repository.network.mobileapi.dtos.AccountMentionDto;
import com.lansavio.repository.network.mobileapi.dtos.AliasMentionDto;
import com.lansavio.repository.network.mobileapi.dtos.MentionDto;
import com.lansavio.repository.network.mobileapi.dtos.MentionKind;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.messaging.NotificationParams;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Utility methods for Firebase Messaging, 'pssh' atoms, mentions and hashing.
 */
public abstract class MessageUtils {

    /**
     * Get the topic from the passed in bundle.
     *
     * @param bundle the message extras to check
     * @return the topic of the message, or null if the message has no topic
     */
    public static String getTopicFromBundle(Bundle bundle) {
        // Returns the whole from value, prefix included, e.g. "/topics/news" stays "/topics/news".
        // A missing value, or one without the /topics/ prefix, gives null.
        String from = bundle.getString("from");
        if (from == null || !from.startsWith("/topics/")) {
            return null;
        }

        return from;
    }

    /**
     * Logs a message event to Scion.
     */
    public static void logScionEvent(String event, Bundle fcmExtras) {
        // Null extras are treated as empty, so the event is still logged, just without any copied
        // fields.
        if (fcmExtras == null) {
            fcmExtras = new Bundle();
        }

        // Each extra is copied under its analytics key only when present; label and channel are
        // also skipped when empty.
        Bundle scionPayload = new Bundle();

        String analyticsId = fcmExtras.getString("google.c.a.c_id");
        if (analyticsId != null) {
            scionPayload.putString("_nmid", analyticsId);
        }

        String analyticsLabel = fcmExtras.getString("google.c.a.c_l");
        if (analyticsLabel != null) {
            scionPayload.putString("_nmn", analyticsLabel);
        }

        String labelParam = fcmExtras.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(labelParam)) {
            scionPayload.putString("label", labelParam);
        }

        String channelParam =
                fcmExtras.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(channelParam)) {
            scionPayload.putString("message_channel", channelParam);
        }

        String topic = getTopicFromBundle(fcmExtras);
        if (topic != null) {
            scionPayload.putString("_nt", topic);
        }

        // The send time must parse as an int. A non-numeric value is logged and the field is left
        // out rather than failing the event; the use-device-time value below is handled the same
        // way.
        String sendTimeStr = fcmExtras.getString("google.c.a.ts");
        if (sendTimeStr != null) {
            try {
                scionPayload.putInt("_nmt",
                        Integer.parseInt(sendTimeStr));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }

        String useDeviceTimeStr =
                !fcmExtras.containsKey("google.c.a.udt")
                        ? null
                        : fcmExtras.getString("google.c.a.udt");
        if (useDeviceTimeStr != null) {
            try {
                scionPayload.putInt("_ndt",
                        Integer.parseInt(useDeviceTimeStr));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging",
                        "Error while parsing use_device_time in GCM event", e);
            }
        }

        // Display versus data is decided by the notification check and is recorded only for the
        // _nr and _nf events.
        String messageType = NotificationParams.isNotification(fcmExtras) ? "display" : "data";

        if ("_nr".equals(event)
                || "_nf".equals(event)) {
            scionPayload.putString("_nmc", messageType);
        }

        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            String payloadString = String.valueOf(scionPayload);
            // The builder capacity is the event and payload lengths plus 37, the combined length
            // of the two fixed labels.
            Log.d("FirebaseMessaging",
                    MessageFormatter.format(
                            new StringBuilder(
                                    event.length() + 37 + payloadString.length()),
                            "Logging to scion event=",
                            event,
                            " scionPayload=",
                            payloadString));
        }

        // FirebaseApp.getInstance throws if the default app has not been initialized. A missing
        // analytics component is only warned about, and the event is dropped.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        AnalyticsConnector analytics =
                firebaseApp.get(AnalyticsConnector.class);
        if (analytics != null) {
            analytics.logEvent(
                    "fcm",
                    event,
                    scionPayload);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * Sized through hashCapacity, so expectedSize entries fit without a resize.
     */
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap(hashCapacity(expectedSize));
    }

    /**
     * Capacity for a hash map that holds the expected number of entries at load factor 0.75.
     */
    public static int hashCapacity(int expectedLength) {
        // Small sizes get one extra slot, e.g. 2 gives 3. A negative size also lands here, and a
        // result below zero makes the map constructor throw.
        if (expectedLength < 3) {
            return expectedLength + 1;
        }
        if (expectedLength < 1 << (Integer.SIZE - 2)) {
            // Divides by the default load factor and adds one, e.g. 12 gives 17, so 12 entries
            // stay under the resize threshold. Sizes from 2^30 up give Integer.MAX_VALUE.
            return (int) (expectedLength / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Parses a 'pssh' atom, returning null if the data is not a valid atom.
     */
    public static PsshAtom parsePsshAtom(byte[] atomData) {
        // The minimum checked next is 32 bytes, the smallest version 0 atom: a 4-byte size, 4-byte
        // type, 4-byte version and flags, 16-byte system id and 4-byte data size.
        ParsableByteArray atomTypeDescription = new ParsableByteArray(atomData);

        // Validate 'pssh' atom header length
        if (atomTypeDescription.limit() < 32) {
            return null;
        }

        // The declared size must equal the whole array length. After it is read, bytesLeft plus
        // those 4 bytes is the total, so e.g. a 40-byte array must declare 40.
        atomTypeDescription.setPosition(0);

        // Validate atom declared length
        if (atomTypeDescription.readInt() != atomTypeDescription.bytesLeft() + 4) {
            return null;
        }

        // Validate atom type ('pssh')
        if (atomTypeDescription.readInt() != 1886614376) {
            return null;
        }

        // The version is the top byte of the full atom header
        int atomVersion = atomTypeDescription.readInt() >> 24 & 0xff;

        // Only versions 0 and 1 are accepted; the flags in the lower 24 bits are read past and
        // ignored.
        if (atomVersion > 1) {
            Log.w("PsshAtomUtil", "Unsupported pssh version: " + atomVersion);
            return null;
        }

        // Read the UUID
        UUID systemId = new UUID(atomTypeDescription.readLong(), atomTypeDescription.readLong());

        // Skip the key IDs
        if (atomVersion == 1) {
            // Version 1 adds a key-id count followed by 16 bytes per id before the data size, e.g.
            // 2 ids skip 32 bytes.
            atomTypeDescription.skipBytes(16 * atomTypeDescription.readUnsignedIntToInt());
        }

        // Read the PSSH data block
        int dataSize = atomTypeDescription.readUnsignedIntToInt();

        // The data block must fill exactly the remaining bytes
        if (dataSize != atomTypeDescription.bytesLeft()) {
            return null;
        }

        // The data length was already matched to the remaining bytes, so this read consumes the
        // rest of the array exactly.
        byte[] psshData = new byte[dataSize];
        atomTypeDescription.readBytes(psshData, 0, dataSize);

        return new PsshAtom(systemId, atomVersion, psshData);
    }

    /**
     * Returns the data of a 'pssh' atom if its UUID equals the given one. If the atom is
     * malformed or its UUID differs, null is returned.
     *
     * @param atom   The atom data from which to extract data.
     * @param uuid   The required UUID.
     * @return The requested data, or null.
     */
    public static byte[] getPsshData(byte[] atom, UUID uuid) {
        // Any parse failure gives null here.
        PsshAtom psshAtom = parsePsshAtom(atom);
        if (psshAtom == null) {
            return null;
        }

        if (!uuid.equals((UUID) psshAtom.uuid)) {
            String s = String.valueOf(uuid);
            String s2 = String.valueOf((UUID) psshAtom.uuid);
            // The capacity adds 33 for the fixed text around the two UUID strings.
            StringBuilder concat =
                    new StringBuilder(s.length() + 33 + s2.length());
            concat.append("UUID mismatch. Expected: ");
            concat.append(s);
            concat.append(", got: ");
            concat.append(s2);
            concat.append(".");
            Log.w("PsshAtomUtil", concat.toString());
            return null;
        }

        return (byte[]) psshAtom.data;
    }

    public static boolean hasAnalyticsFlag(Intent intent) {
        // True only for a non-null intent that is not a direct-boot receive, has extras and
        // carries exactly "1" under the analytics flag key.
        return intent != null
                && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())
                && intent.getExtras() != null
                && "1"
                .equals(
                        intent.getExtras()
                                .getString("google.c.a.e"));
    }

    public static int hashLong(long a) {
        // Folds the high 32 bits into the low 32 with XOR. E.g. 4294967297 (high 1, low 1) gives
        // 0, and 5 gives 5.
        return (int) (a ^ (a >>> 32));
    }

    /**
     * Only account mentions convert. An account kind without its payload throws
     * IllegalStateException, and every other kind returns null.
     */
    public static final Mention.Account toMention(MentionDto $this$toMention) {
        Intrinsics.checkNotNullParameter($this$toMention, "<this>");
        AccountMentionDto accountMention = $this$toMention.accountMention;

        switch ($this$toMention.kind) {
            case account:
                if (accountMention == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                return new Mention.Account(
                        $this$toMention.textOffset, $this$toMention.textLength, accountMention.accountId,
                        accountMention.accountAlias);
            default:
                return null;
        }
    }

    public static final MentionDto toMentionDto(Mention $this$toMentionDto) {
        Intrinsics.checkNotNullParameter($this$toMentionDto, "<this>");
        // Account mentions carry only the account payload, with the alias payload left null.
        if ($this$toMentionDto instanceof Mention.Account) {
            int textOffset = $this$toMentionDto.getTextOffset();
            int textLength = $this$toMentionDto.getTextLength();
            AccountMentionDto accountMention =
                    new AccountMentionDto(((Mention.Account) $this$toMentionDto).accountId,
                            ((Mention.Account) $this$toMentionDto).accountAlias);
            return new MentionDto(
                    MentionKind.account, textOffset, textLength,
                    accountMention, null);
        }
        // A mention that is neither Account nor Alias throws NoWhenBranchMatchedException.
        if (!($this$toMentionDto instanceof Mention.Alias)) {
            throw new NoWhenBranchMatchedException();
        }
        int textOffset = $this$toMentionDto.getTextOffset();
        int textLength = $this$toMentionDto.getTextLength();
        AliasKind aliasKind = ((Mention.Alias) $this$toMentionDto).kind;
        Intrinsics.checkNotNullParameter(aliasKind, "<this>");
        // The mapping relies on the model enum's declaration order: position 0 maps to everyone, 1
        // to moderators and 2 to administrators. Any other position throws.
        int ordinal = aliasKind.ordinal();
        com.lansavio.repository.network.mobileapi.dtos.AliasKind dtoAliasKind;
        if (ordinal == 0) {
            dtoAliasKind = com.lansavio.repository.network.mobileapi.dtos.AliasKind.everyone;
        } else if (ordinal == 1) {
            dtoAliasKind = com.lansavio.repository.network.mobileapi.dtos.AliasKind.moderators;
        } else if (ordinal == 2) {
            dtoAliasKind = com.lansavio.repository.network.mobileapi.dtos.AliasKind.administrators;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        AliasMentionDto aliasMention = new AliasMentionDto(dtoAliasKind);
        return new MentionDto(
                MentionKind.alias, textOffset, textLength,
                null, aliasMention);
    }

    public static final AliasKind toModelAliasKind(
            com.lansavio.repository.network.mobileapi.dtos.AliasKind $this$toModelAliasKind) {
        AliasKind aliasKind;

        Intrinsics.checkNotNullParameter($this$toModelAliasKind, "<this>");

        // Maps each network alias kind to the matching model constant; any other value throws
        // IllegalStateException naming it.
        switch ($this$toModelAliasKind) {
            case everyone:
                aliasKind = AliasKind.EVERYONE;
                return aliasKind;
            case moderators:
                aliasKind = AliasKind.MODERATORS;
                return aliasKind;
            case administrators:
                aliasKind = AliasKind.ADMINISTRATORS;
                return aliasKind;
            default:
                throw new IllegalStateException("Unknown type encountered " + $this$toModelAliasKind);
        }
    }

    /**
     * Runs the call once as the current caller. Only if that throws SecurityException is it
     * retried with the binder calling identity cleared, and the identity is restored in finally
     * even when the retry throws. Other exceptions, and any exception from the retry, reach the
     * caller.
     */
    public static Object callWithClearedIdentity(SecureCall secureCall) {
        try {
            return secureCall.call();
        } catch (SecurityException se) {
            // Retry with the calling identity cleared
            long id = Binder.clearCallingIdentity();
            try {
                return secureCall.call();
            } finally {
                Binder.restoreCallingIdentity(id);
            }
        }
    }

    /**
     * The returned supplier computes the delegate's value on the first get and returns that cached
     * value afterwards.
     */
    public static Supplier wrapForSerialization(Supplier object) {
        return Suppliers.memoize(object);
    }
}
