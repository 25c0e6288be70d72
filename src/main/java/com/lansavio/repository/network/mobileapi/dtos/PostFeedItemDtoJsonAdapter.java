/*
 * Converts PostFeedItemDto to and from a JSON object with eleven properties, using one child
 * adapter per property that is fetched from Moshi once in the constructor. fromJson reads keys in
 * any order and matches them against options. A bit mask records which optional keys appeared.
 * After the closing brace, fromJson builds the object with the plain constructor when every
 * optional key was seen, or else with a cached reflective constructor that takes the mask and
 * fills in defaults. kind and isEdited are required: a null value or an absent key for either
 * raises an exception. toJson writes all eleven properties back in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PostFeedItemDtoJsonAdapter extends JsonAdapter {
    /**
     * One child adapter per JSON property, looked up once in the constructor and reused for every
     * read and write.
     */
    public final JsonAdapter kindAdapter;
    public final JsonAdapter textAdapter;
    public final JsonAdapter mentionsAdapter;
    public final JsonAdapter permissionAdapter;
    public final JsonAdapter isEditedAdapter;
    public final JsonAdapter regularAdapter;
    public final JsonAdapter forSaleAdapter;
    public final JsonAdapter prayerAdapter;
    public final JsonAdapter announcementAdapter;
    public final JsonAdapter articleAdapter;
    public final JsonAdapter eventAnnouncementAdapter;
    /**
     * selectName returns a key's position in this list, from kind at 0 to eventAnnouncement at 10;
     * the switch cases and the mask bits in fromJson use the same positions.
     */
    public final JsonReader.Options options;
    /**
     * Cache for the defaults constructor, filled on first use. It is volatile so other threads see
     * the stored reference; if two threads race, each looks it up and stores the same constructor.
     */
    public volatile Constructor constructorRef;

    public PostFeedItemDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("kind", "text", "mentions", "permission", "isEdited", "regular", "forSale", "prayer", "announcement", "article", "eventAnnouncement");
        kindAdapter = moshi.adapter(PostKind.class, EmptySet.INSTANCE, "kind");
        textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        // A List needs a parameterized type so that Moshi returns an adapter that reads each
        // element as MentionDto.
        mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), EmptySet.INSTANCE, "mentions");
        permissionAdapter = moshi.adapter(PostPermissionDto.class, EmptySet.INSTANCE, "permission");
        // Boolean.TYPE asks for the primitive boolean adapter; fromJson casts its result to
        // Boolean and unboxes it only when building the object.
        isEditedAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isEdited");
        regularAdapter = moshi.adapter(RegularPostDto.class, EmptySet.INSTANCE, "regular");
        forSaleAdapter = moshi.adapter(ForSalePostDto.class, EmptySet.INSTANCE, "forSale");
        prayerAdapter = moshi.adapter(PrayerPostDto.class, EmptySet.INSTANCE, "prayer");
        announcementAdapter = moshi.adapter(AnnouncementPostDto.class, EmptySet.INSTANCE, "announcement");
        articleAdapter = moshi.adapter(ArticlePostDto.class, EmptySet.INSTANCE, "article");
        eventAnnouncementAdapter = moshi.adapter(EventAnnouncementPostDto.class, EmptySet.INSTANCE, "eventAnnouncement");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit i stands for constructor parameter i. All bits start set (-1), and a bit is
            // cleared when optional key i is read. Bits 0 (kind) and 4 (isEdited) are never
            // cleared, because those two are checked for null instead.
            int mask = -1;
            // Boxed so that null can mean the key was never seen; a primitive boolean could not
            // tell an absent key from false.
            Boolean isEdited = null;
            PostKind kind = null;
            String text = null;
            List mentions = null;
            PostPermissionDto permission = null;
            RegularPostDto regular = null;
            ForSalePostDto forSale = null;
            PrayerPostDto prayer = null;
            AnnouncementPostDto announcement = null;
            ArticlePostDto article = null;
            EventAnnouncementPostDto eventAnnouncement = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        kind = (PostKind) kindAdapter.fromJson(reader);
                        // A key that is present with a null value fails here at once; an absent
                        // key is caught only after the object ends.
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }

                        break;
                    case 1:
                        text = (String) textAdapter.fromJson(reader);
                        // -3 is ~2, which clears bit 1. The bit is cleared because the key is
                        // present, whatever its value, so an explicit JSON null replaces the
                        // default with null.
                        mask &= -3;
                        break;
                    case 2:
                        mentions = (List) mentionsAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        permission = (PostPermissionDto) permissionAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        isEdited = (Boolean) isEditedAdapter.fromJson(reader);
                        if (isEdited == null) {
                            throw Util.unexpectedNull("isEdited", "isEdited", reader);
                        }

                        break;
                    case 5:
                        regular = (RegularPostDto) regularAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        forSale = (ForSalePostDto) forSaleAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        prayer = (PrayerPostDto) prayerAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        announcement = (AnnouncementPostDto) announcementAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        article = (ArticlePostDto) articleAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        eventAnnouncement = (EventAnnouncementPostDto) eventAnnouncementAdapter.fromJson(reader);
                        // -1025 is ~1024 and clears bit 10; as the last case it needs no break.
                        mask &= -1025;
                }
            }

            reader.endObject();
            PostFeedItemDto result;
            // All optional properties were present, so no defaults are needed
            if (mask == -2031) {
                // The mask does not track kind or isEdited, so both must be checked even on this
                // path.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }

                if (isEdited == null) {
                    throw Util.missingProperty("isEdited", "isEdited", reader);
                }

                result = new PostFeedItemDto(kind, text, mentions, permission, isEdited.booleanValue(), regular, forSale, prayer, announcement, article, eventAnnouncement);
            } else {
                // The volatile field is read once into a local, so the rest of the method works
                // with one reference.
                Constructor localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The eleven property types in constructor order, then an int mask and a
                    // trailing marker type. If this order stops matching PostFeedItemDto,
                    // getDeclaredConstructor throws NoSuchMethodException.
                    Class[] constructorParams = new Class[]{PostKind.class, String.class, List.class, PostPermissionDto.class, Boolean.TYPE, RegularPostDto.class, ForSalePostDto.class, PrayerPostDto.class, AnnouncementPostDto.class, ArticlePostDto.class, EventAnnouncementPostDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    localConstructor = PostFeedItemDto.class.getDeclaredConstructor(constructorParams);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PostFeedItemDto::class.j…his.constructorRef = it }");
                }

                // Thirteen slots: the eleven properties, the mask, and the marker, which is passed
                // as null.
                Object[] params = new Object[13];
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                } else {
                    params[0] = kind;
                    params[1] = text;
                    params[2] = mentions;
                    params[3] = permission;
                    if (isEdited == null) {
                        throw Util.missingProperty("isEdited", "isEdited", reader);
                    } else {
                        params[4] = isEdited.booleanValue();
                        params[5] = regular;
                        params[6] = forSale;
                        params[7] = prayer;
                        params[8] = announcement;
                        params[9] = article;
                        params[10] = eventAnnouncement;
                        // The set bits tell the constructor which parameters to replace with
                        // defaults. For example, if only mentions was absent, the mask is -2031 |
                        // 4 = -2027, so only mentions gets its default.
                        params[11] = mask;
                        params[12] = null;
                        // Any exception thrown inside the constructor comes back wrapped in
                        // InvocationTargetException and leaves through the catch below unchanged.
                        Object instance = localConstructor.newInstance(params);
                        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                        result = (PostFeedItemDto) instance;
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            // Passes any failure, including a checked IOException from the reader, to the caller
            // as it is, although fromJson declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // The cast is unchecked, so an argument of another type throws ClassCastException before
        // anything is written.
        PostFeedItemDto value = (PostFeedItemDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so no partial object reaches the writer.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every property is written, in the same order as options, whether or not it equals its
        // default.
        writer.name("kind");
        kindAdapter.toJson(writer, value.kind);
        writer.name("text");
        textAdapter.toJson(writer, value.text);
        writer.name("mentions");
        mentionsAdapter.toJson(writer, value.mentions);
        writer.name("permission");
        permissionAdapter.toJson(writer, value.permission);
        writer.name("isEdited");
        // isEdited is boxed to pass it to the child adapter; the name for regular is written on
        // the same line.
        isEditedAdapter.toJson(writer, value.isEdited); writer.name("regular");
        regularAdapter.toJson(writer, value.regular);
        writer.name("forSale");
        forSaleAdapter.toJson(writer, value.forSale);
        writer.name("prayer");
        prayerAdapter.toJson(writer, value.prayer);
        writer.name("announcement");
        announcementAdapter.toJson(writer, value.announcement);
        writer.name("article");
        articleAdapter.toJson(writer, value.article);
        writer.name("eventAnnouncement");
        eventAnnouncementAdapter.toJson(writer, value.eventAnnouncement);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The check is on a constant string, so it cannot fail, and the method always returns the
        // same label.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PostFeedItemDto)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PostFeedItemDto)";
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw rethrow(x); the method
        // never actually returns.
        throw (T) thrown;
    }
}
