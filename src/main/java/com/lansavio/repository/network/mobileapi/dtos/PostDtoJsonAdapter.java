/*
 * Converts between JSON post objects and PostDto instances through Moshi, handing each property to
 * a type-specific adapter built once in the constructor. fromJson walks the object's keys and
 * throws on explicit nulls for the six required properties: id, kind, source, destination,
 * mediaDestinationId and isEdited. It records in a bit mask which of the sixteen optional
 * properties appeared. If all sixteen appeared it calls the 22-argument constructor directly;
 * otherwise a cached, reflectively found Kotlin default-argument constructor receives the mask, so
 * absent properties take their defaults. toJson writes all 22 properties in option order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

/** GeneratedJsonAdapter for [PostDto] */
public final class PostDtoJsonAdapter extends JsonAdapter {
    /**
     * Adapters are shared by type: longAdapter serves id and mediaDestinationId, stringAdapter
     * serves text, createdDate and recentReactionName, and accountInfoAdapter and integerAdapter
     * each serve two properties.
     */
    public final JsonAdapter longAdapter;
    public final JsonAdapter postKindAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter mentionListAdapter;
    public final JsonAdapter accountInfoAdapter;
    public final JsonAdapter postPermissionAdapter;
    public final JsonAdapter actionListAdapter;
    public final JsonAdapter reactionKindAdapter;
    public final JsonAdapter reactionCountListAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter integerAdapter;
    public final JsonAdapter regularPostAdapter;
    public final JsonAdapter forSalePostAdapter;
    public final JsonAdapter prayerPostAdapter;
    public final JsonAdapter announcementPostAdapter;
    public final JsonAdapter articlePostAdapter;
    public final JsonAdapter eventAnnouncementPostAdapter;
    /**
     * selectName returns a key's index in this list; that index is both the case label in fromJson
     * and the mask bit cleared for an optional property.
     */
    public final Options options;

    /**
     * Volatile so that a lookup stored by one thread is visible to other threads; concurrent first
     * calls only repeat the same lookup.
     */
    public volatile Constructor constructorRef;

    public PostDtoJsonAdapter(Moshi moshi) {
        super();
        // This order, the case labels, the mask constants, the constructor parameter list and the
        // toJson order must stay aligned, so adding a property means changing all five together.
        options = Options.of(
                "id", "kind", "text", "mentions", "source", "destination",
                "mediaDestinationId", "permission", "createdDate", "actions",
                "myReactionKind", "reactionCounts", "recentReactionName", "isEdited",
                "replyCount", "flagCount", "regular", "forSale", "prayer", "announcement",
                "article", "eventAnnouncement"
        );
        longAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "id");
        postKindAdapter = moshi.adapter(PostKind.class, Util.NO_ANNOTATIONS, "kind");
        stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "text");
        // List element types are given as parameterized types so that Moshi builds adapters for
        // lists of MentionDto, PostAction and ReactionCountDto.
        Type mentionListType = Types.newParameterizedType(List.class, MentionDto.class);
        mentionListAdapter = moshi.adapter(mentionListType, Util.NO_ANNOTATIONS, "mentions");
        accountInfoAdapter = moshi.adapter(AccountInfoDto.class, Util.NO_ANNOTATIONS, "source");
        postPermissionAdapter = moshi.adapter(PostPermissionDto.class, Util.NO_ANNOTATIONS, "permission");
        Type actionListType = Types.newParameterizedType(List.class, PostAction.class);
        actionListAdapter = moshi.adapter(actionListType, Util.NO_ANNOTATIONS, "actions");
        reactionKindAdapter = moshi.adapter(ReactionKind.class, Util.NO_ANNOTATIONS, "myReactionKind");
        Type reactionCountListType = Types.newParameterizedType(List.class, ReactionCountDto.class);
        reactionCountListAdapter = moshi.adapter(reactionCountListType, Util.NO_ANNOTATIONS, "reactionCounts");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "isEdited");
        // Integer.class rather than a primitive type, so replyCount and flagCount may be null.
        integerAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "replyCount");
        regularPostAdapter = moshi.adapter(RegularPostDto.class, Util.NO_ANNOTATIONS, "regular");
        forSalePostAdapter = moshi.adapter(ForSalePostDto.class, Util.NO_ANNOTATIONS, "forSale");
        prayerPostAdapter = moshi.adapter(PrayerPostDto.class, Util.NO_ANNOTATIONS, "prayer");
        announcementPostAdapter = moshi.adapter(AnnouncementPostDto.class, Util.NO_ANNOTATIONS, "announcement");
        articlePostAdapter = moshi.adapter(ArticlePostDto.class, Util.NO_ANNOTATIONS, "article");
        eventAnnouncementPostAdapter = moshi.adapter(EventAnnouncementPostDto.class, Util.NO_ANNOTATIONS, "eventAnnouncement");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            // Every local starts null; a required property still null after the loop was never
            // present and triggers missingProperty.
            Long id = null;
            PostKind kind = null;
            String text = null;
            List mentions = null;
            AccountInfoDto source = null;
            AccountInfoDto destination = null;
            Long mediaDestinationId = null;
            PostPermissionDto permission = null;
            String createdDate = null;
            List actions = null;
            ReactionKind myReactionKind = null;
            List reactionCounts = null;
            String recentReactionName = null;
            Boolean isEdited = null;
            Integer replyCount = null;
            Integer flagCount = null;
            RegularPostDto regular = null;
            ForSalePostDto forSale = null;
            PrayerPostDto prayer = null;
            AnnouncementPostDto announcement = null;
            ArticlePostDto article = null;
            EventAnnouncementPostDto eventAnnouncement = null;
            // All bits start set, and each optional property clears the bit at its option index;
            // for example text, at index 2, uses -5, which is ~4.
            int mask = -1;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (Long) longAdapter.fromJson(reader);
                        // Required properties throw here on an explicit JSON null, and after the
                        // loop if the key never appeared.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        kind = (PostKind) postKindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 2:
                        text = (String) stringAdapter.fromJson(reader);
                        // Optional properties accept null and still clear their bit, so an
                        // explicit null overrides the default.
                        mask &= -5;
                        break;
                    case 3:
                        mentions = (List) mentionListAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        source = (AccountInfoDto) accountInfoAdapter.fromJson(reader);
                        if (source == null) {
                            throw Util.unexpectedNull("source", "source", reader);
                        }
                        break;
                    case 5:
                        destination = (AccountInfoDto) accountInfoAdapter.fromJson(reader);
                        if (destination == null) {
                            throw Util.unexpectedNull("destination", "destination", reader);
                        }
                        break;
                    case 6:
                        mediaDestinationId = (Long) longAdapter.fromJson(reader);
                        if (mediaDestinationId == null) {
                            throw Util.unexpectedNull("mediaDestinationId", "mediaDestinationId", reader);
                        }
                        break;
                    case 7:
                        permission = (PostPermissionDto) postPermissionAdapter.fromJson(reader);
                        // permission is option 7, so it clears bit 7; -129 equals ~128.
                        mask &= -129;
                        break;
                    case 8:
                        createdDate = (String) stringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        actions = (List) actionListAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        myReactionKind = (ReactionKind) reactionKindAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        reactionCounts = (List) reactionCountListAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    case 12:
                        recentReactionName = (String) stringAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        // isEdited is the only required property among indices 9 to 15, so bit 13
                        // is never cleared.
                        isEdited = (Boolean) booleanAdapter.fromJson(reader);
                        if (isEdited == null) {
                            throw Util.unexpectedNull("isEdited", "isEdited", reader);
                        }
                        break;
                    case 14:
                        replyCount = (Integer) integerAdapter.fromJson(reader);
                        // Because index 13 belongs to isEdited, replyCount clears bit 14, which is
                        // 16384.
                        mask &= -16385;
                        break;
                    case 15:
                        flagCount = (Integer) integerAdapter.fromJson(reader);
                        mask &= -32769;
                        break;
                    case 16:
                        regular = (RegularPostDto) regularPostAdapter.fromJson(reader);
                        // The post bodies regular through eventAnnouncement are read
                        // independently, each clearing its own bit from 16 to 21 whatever kind
                        // holds.
                        mask &= -65537;
                        break;
                    case 17:
                        forSale = (ForSalePostDto) forSalePostAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    case 18:
                        prayer = (PrayerPostDto) prayerPostAdapter.fromJson(reader);
                        mask &= -262145;
                        break;
                    case 19:
                        announcement = (AnnouncementPostDto) announcementPostAdapter.fromJson(reader);
                        mask &= -524289;
                        break;
                    case 20:
                        article = (ArticlePostDto) articlePostAdapter.fromJson(reader);
                        mask &= -1048577;
                        break;
                    case 21:
                        eventAnnouncement = (EventAnnouncementPostDto) eventAnnouncementPostAdapter.fromJson(reader);
                        mask &= -2097153;
                        break;
                }
            }

            reader.endObject();
            Object result;
            // -4185997 is -1 with the sixteen optional bits cleared (bits 2, 3, 7 to 12 and 14 to
            // 21, which sum to 4185996), so this branch needs every optional key present; the
            // required bits 0, 1, 4, 5, 6 and 13 are never cleared.
            if (mask == -4185997) {
                // The required checks run in a fixed order (id, kind, source, destination,
                // mediaDestinationId, isEdited), so only the first missing one is reported.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else {
                    // Each required value is unboxed as soon as it passes its check, ready for the
                    // primitive long and boolean parameters.
                    long idValue = id.longValue();
                    if (kind == null) {
                        throw Util.missingProperty("kind", "kind", reader);
                    } else if (source == null) {
                        throw Util.missingProperty("source", "source", reader);
                    } else if (destination == null) {
                        throw Util.missingProperty("destination", "destination", reader);
                    } else if (mediaDestinationId == null) {
                        throw Util.missingProperty("mediaDestinationId", "mediaDestinationId", reader);
                    } else {
                        long mediaDestinationIdValue = mediaDestinationId.longValue();
                        if (isEdited == null) {
                            throw Util.missingProperty("isEdited", "isEdited", reader);
                        } else {
                            boolean isEditedValue = isEdited.booleanValue();
                            // Arguments follow option order, which matches the constructor's
                            // parameter order.
                            result = new PostDto(
                                    idValue,
                                    kind,
                                    text,
                                    mentions,
                                    source,
                                    destination,
                                    mediaDestinationIdValue,
                                    permission,
                                    createdDate,
                                    actions,
                                    myReactionKind,
                                    reactionCounts,
                                    recentReactionName,
                                    isEditedValue,
                                    replyCount,
                                    flagCount,
                                    regular,
                                    forSale,
                                    prayer,
                                    announcement,
                                    article,
                                    eventAnnouncement
                            );
                        }
                    }
                }
            } else {
                // Reached when any optional key was absent; a post missing only article leaves bit
                // 20 set, giving -4185997 + 1048576 = -3137421.
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // These types must match the synthetic constructor exactly: the 22 property
                    // types, then an int mask and the marker type; any mismatch makes the lookup
                    // throw NoSuchMethodException.
                    localConstructor = PostDto.class.getDeclaredConstructor(
                            Long.TYPE,
                            PostKind.class,
                            String.class,
                            List.class,
                            AccountInfoDto.class,
                            AccountInfoDto.class,
                            Long.TYPE,
                            PostPermissionDto.class,
                            String.class,
                            List.class,
                            ReactionKind.class,
                            List.class,
                            String.class,
                            Boolean.TYPE,
                            Integer.class,
                            Integer.class,
                            RegularPostDto.class,
                            ForSalePostDto.class,
                            PrayerPostDto.class,
                            AnnouncementPostDto.class,
                            ArticlePostDto.class,
                            EventAnnouncementPostDto.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PostDto::class.java.getD\u2026his.constructorRef = it }");
                }

                // Same required checks in the same order as the direct branch, but they run after
                // the constructor lookup.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                } else if (source == null) {
                    throw Util.missingProperty("source", "source", reader);
                } else if (destination == null) {
                    throw Util.missingProperty("destination", "destination", reader);
                } else if (mediaDestinationId == null) {
                    throw Util.missingProperty("mediaDestinationId", "mediaDestinationId", reader);
                } else if (isEdited == null) {
                    throw Util.missingProperty("isEdited", "isEdited", reader);
                } else {
                    // Reflection unboxes id, mediaDestinationId and isEdited into primitive
                    // parameters; the mask selects which defaults to apply, and the trailing null
                    // fills the marker slot.
                    Object built = localConstructor.newInstance(
                            id,
                            kind,
                            text,
                            mentions,
                            source,
                            destination,
                            mediaDestinationId,
                            permission,
                            createdDate,
                            actions,
                            myReactionKind,
                            reactionCounts,
                            recentReactionName,
                            isEdited,
                            replyCount,
                            flagCount,
                            regular,
                            forSale,
                            prayer,
                            announcement,
                            article,
                            eventAnnouncement,
                            mask,
                            null
                    );
                    Intrinsics.checkNotNullExpressionValue(built, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    result = (PostDto) built;
                }
            }

            return result;
        } catch (Throwable thrown) {
            // Catching Throwable lets checked reflective exceptions, such as NoSuchMethodException
            // or InvocationTargetException, leave despite the IOException-only signature.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        PostDto dto = (PostDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values fail here; wrap the adapter with nullSafe to write them.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Primitive properties are boxed before they reach the shared adapters, and names are
        // written in option order so output keys follow the options list.
        longAdapter.toJson(writer, Long.valueOf(dto.id));
        writer.name("kind");
        postKindAdapter.toJson(writer, dto.kind);
        writer.name("text");
        stringAdapter.toJson(writer, dto.text);
        writer.name("mentions");
        mentionListAdapter.toJson(writer, dto.mentions);
        writer.name("source");
        accountInfoAdapter.toJson(writer, dto.source);
        writer.name("destination");
        accountInfoAdapter.toJson(writer, dto.destination);
        writer.name("mediaDestinationId");
        longAdapter.toJson(writer, Long.valueOf(dto.mediaDestinationId));
        writer.name("permission");
        postPermissionAdapter.toJson(writer, dto.permission);
        writer.name("createdDate");
        stringAdapter.toJson(writer, dto.createdDate);
        writer.name("actions");
        actionListAdapter.toJson(writer, dto.actions);
        writer.name("myReactionKind");
        reactionKindAdapter.toJson(writer, dto.myReactionKind);
        writer.name("reactionCounts");
        reactionCountListAdapter.toJson(writer, dto.reactionCounts);
        writer.name("recentReactionName");
        stringAdapter.toJson(writer, dto.recentReactionName);
        writer.name("isEdited");
        booleanAdapter.toJson(writer, Boolean.valueOf(dto.isEdited));
        writer.name("replyCount");
        integerAdapter.toJson(writer, dto.replyCount);
        writer.name("flagCount");
        integerAdapter.toJson(writer, dto.flagCount);
        writer.name("regular");
        regularPostAdapter.toJson(writer, dto.regular);
        writer.name("forSale");
        forSalePostAdapter.toJson(writer, dto.forSale);
        writer.name("prayer");
        prayerPostAdapter.toJson(writer, dto.prayer);
        writer.name("announcement");
        announcementPostAdapter.toJson(writer, dto.announcement);
        writer.name("article");
        articlePostAdapter.toJson(writer, dto.article);
        writer.name("eventAnnouncement");
        eventAnnouncementPostAdapter.toJson(writer, dto.eventAnnouncement);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label that names the adapted type.
        StringBuilder builder = new StringBuilder(26);
        builder.append("GeneratedJsonAdapter(PostDto)");
        String built = builder.toString();
        Intrinsics.checkNotNullExpressionValue(built, "StringBuilder(capacity).\u2026builderAction).toString()");
        return built;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
