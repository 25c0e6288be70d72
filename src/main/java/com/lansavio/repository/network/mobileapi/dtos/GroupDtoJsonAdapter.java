/*
 * Converts the JSON object describing a group to and from GroupDto, which has eleven fields. Only
 * "kind" is required and non-null; the other ten may be null or absent. fromJson clears one bit in
 * mask0 for each optional key it reads. It calls the eleven-argument constructor directly only
 * when all ten optional keys appeared. Otherwise it calls the Kotlin default-argument constructor
 * through reflection, cached in constructorRef, and passes the mask so that absent fields get
 * their defaults. Fields of the same Java type share one adapter in both fromJson and toJson.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GroupDtoJsonAdapter extends JsonAdapter {
    /**
     * The index order here fixes the switch cases and the mask bits: memberCount is 0, kind is 2
     * and membershipKind is 10, so a key at index i clears bit i.
     */
    public final Options options =
            Options.of("memberCount", "followerCount", "kind", "organizationUrl", "city", "stateAbbreviation", "isPinned", "availableActions",
            "invite", "privacyLevel", "membershipKind");

    /**
     * Also used for followerCount, since both are Long.
     */
    public final JsonAdapter memberCountAdapter;

    public final JsonAdapter kindAdapter;

    /**
     * Also serves city and stateAbbreviation; a single String adapter covers all three optional
     * strings, while kind keeps its own adapter.
     */
    public final JsonAdapter organizationUrlAdapter;

    public final JsonAdapter isPinnedAdapter;

    public final JsonAdapter availableActionsAdapter;

    public final JsonAdapter inviteAdapter;

    public final JsonAdapter privacyLevelAdapter;

    public final JsonAdapter membershipKindAdapter;

    /**
     * Holds the reflective constructor once it has been found; volatile so other threads see it,
     * and a racing double lookup stores the same constructor.
     */
    public volatile Constructor constructorRef;

    public GroupDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.memberCountAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "memberCount");
        this.kindAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "kind");
        this.organizationUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "organizationUrl");
        this.isPinnedAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isPinned");
        this.availableActionsAdapter = moshi.adapter(AvailableActionsDto.class,
                EmptySet.INSTANCE, "availableActions");
        this.inviteAdapter = moshi.adapter(InviteDto.class, EmptySet.INSTANCE, "invite");
        this.privacyLevelAdapter = moshi.adapter(GroupPrivacyLevel.class,
                EmptySet.INSTANCE, "privacyLevel");
        this.membershipKindAdapter = moshi.adapter(GroupMembershipKind.class,
                EmptySet.INSTANCE, "membershipKind");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // The catch below lets checked reflection exceptions and IO errors leave with their
        // original types through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set. Bits 0, 1 and 3 to 10 are cleared as their keys are read;
            // bit 2, for kind, is never cleared.
            int mask0 = -1;
            Long memberCount = null;
            Long followerCount = null;
            String kind = null;
            String organizationUrl = null;
            String city = null;
            String stateAbbreviation = null;
            Boolean isPinned = null;
            AvailableActionsDto availableActions = null;
            InviteDto invite = null;
            GroupPrivacyLevel privacyLevel = null;
            GroupMembershipKind membershipKind = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Optional fields skip the null check, so a present JSON null still clears
                        // the bit and is passed as null rather than defaulted.
                        memberCount = (Long)this.memberCountAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        // Reads followerCount with the shared Long adapter and clears bit 1, the
                        // value 2, via -3.
                        followerCount = (Long)this.memberCountAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        // kind is the only field that rejects an explicit null, and it does not
                        // touch the mask.
                        kind = (String)this.kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 3:
                        organizationUrl = (String)this.organizationUrlAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        // City reuses the String adapter and clears bit 4, the value 16, via -17.
                        city = (String)this.organizationUrlAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        stateAbbreviation = (String)this.organizationUrlAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        isPinned = (Boolean)this.isPinnedAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        availableActions = (AvailableActionsDto)this.availableActionsAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        invite = (InviteDto)this.inviteAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        privacyLevel = (GroupPrivacyLevel)this.privacyLevelAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        membershipKind = (GroupMembershipKind)this.membershipKindAdapter.fromJson(reader);
                        // The last case has no break, but nothing follows it, so control simply
                        // leaves the switch.
                        mask0 &= -1025;
                }
            }

            reader.endObject();
            GroupDto result;
            // -2044 is -1 minus 2043, the sum of bits 0, 1 and 3 to 10, so it means all ten
            // optional keys were read. For example, a payload missing only "city" leaves mask0 at
            // -2028 with bit 4 still set, and the reflective constructor defaults city.
            if (mask0 == -2044) {
                // The required kind is checked before either constructor, so a missing key raises
                // missingProperty on both paths.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }

                result = new GroupDto(memberCount, followerCount, kind, organizationUrl, city, stateAbbreviation, isPinned,
                        availableActions, invite, privacyLevel, membershipKind);
            }
            else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types must match GroupDto's default-argument constructor
                    // exactly: the eleven field types, then the int mask, then the marker class.
                    Constructor<GroupDto> ctor =
                            GroupDto.class.getDeclaredConstructor(Long.class, Long.class, String.class, String.class,
                            String.class, String.class, Boolean.class,
                            AvailableActionsDto.class, InviteDto.class, GroupPrivacyLevel.class, GroupMembershipKind.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = ctor;
                    Intrinsics.checkNotNullExpressionValue(ctor, "GroupDto::class.java.get\u2026his.constructorRef = it }");
                    localConstructor = ctor;
                }

                // The thirteen slots are the eleven fields, the mask and the marker.
                Object[] args = new Object[13];
                args[0] = memberCount;
                args[1] = followerCount;
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                else {
                    args[2] = kind;
                    args[3] = organizationUrl;
                    args[4] = city;
                    args[5] = stateAbbreviation;
                    args[6] = isPinned;
                    args[7] = availableActions;
                    args[8] = invite;
                    args[9] = privacyLevel;
                    args[10] = membershipKind;
                    // Boxed to Integer for the int mask slot; the null that follows fills the
                    // marker parameter.
                    args[11] = mask0;
                    args[12] = null;
                    // An exception thrown by the GroupDto constructor comes back wrapped in
                    // InvocationTargetException.
                    Object instance = localConstructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    result = (GroupDto)instance;
                    return result;
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast comes before the null check, so a value of the wrong type fails with
        // ClassCastException.
        GroupDto value_ = (GroupDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every field is written, including null optional ones, in the same order as the options
        // list.
        writer.beginObject();
        writer.name("memberCount");
        this.memberCountAdapter.toJson(writer, value_.memberCount);
        writer.name("followerCount");
        // Uses the shared Long adapter, matching how fromJson reads followerCount.
        this.memberCountAdapter.toJson(writer, value_.followerCount);
        writer.name("kind");
        this.kindAdapter.toJson(writer, value_.kind);
        writer.name("organizationUrl");
        this.organizationUrlAdapter.toJson(writer, value_.organizationUrl);
        writer.name("city");
        // city and stateAbbreviation go through organizationUrlAdapter, the same String adapter
        // used when reading them.
        this.organizationUrlAdapter.toJson(writer, value_.city);
        writer.name("stateAbbreviation");
        this.organizationUrlAdapter.toJson(writer, value_.stateAbbreviation);
        writer.name("isPinned");
        this.isPinnedAdapter.toJson(writer, value_.isPinned);
        writer.name("availableActions");
        this.availableActionsAdapter.toJson(writer, value_.availableActions);
        writer.name("invite");
        this.inviteAdapter.toJson(writer, value_.invite);
        writer.name("privacyLevel");
        this.privacyLevelAdapter.toJson(writer, value_.privacyLevel);
        writer.name("membershipKind");
        this.membershipKindAdapter.toJson(writer, value_.membershipKind);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GroupDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no check, so the original throwable is rethrown unchanged and
        // needs no throws declaration.
        throw (T) thrown;
    }
}
