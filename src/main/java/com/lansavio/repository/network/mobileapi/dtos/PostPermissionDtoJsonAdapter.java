/*
 * Converts PostPermissionDto to and from a JSON object with three properties, each handled by a
 * child adapter built once from Moshi. fromJson matches keys by their position in options and
 * records in a bit mask which of the two optional keys appeared. After the object ends, it calls
 * either the plain constructor or a cached reflective constructor that takes the mask and fills
 * absent properties with defaults. destinationKind is required: a null value fails during the
 * read, and an absent key fails after it. toJson writes all three properties in a fixed order.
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
import com.squareup.moshi.internal.Util;

public final class PostPermissionDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter destinationKindAdapter;
    public final JsonAdapter minUserAudienceAdapter;
    public final JsonAdapter minMembershipKindAdapter;
    public final JsonReader.Options options;
    /**
     * The defaults constructor is found on first need and cached; it is volatile so other threads
     * see the stored reference, and a race only repeats the same lookup.
     */
    public volatile Constructor constructorRef;

    public PostPermissionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("destinationKind", "minUserAudience", "minMembershipKind");
        destinationKindAdapter = moshi.adapter(AccountKind.class, EmptySet.INSTANCE, "destinationKind");
        minUserAudienceAdapter = moshi.adapter(UserPostAudience.class, EmptySet.INSTANCE, "minUserAudience");
        minMembershipKindAdapter = moshi.adapter(GroupMembershipKind.class, EmptySet.INSTANCE, "minMembershipKind");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 1 and 2 track minUserAudience and minMembershipKind. Bit 0 (destinationKind)
            // stays set, because that property is checked for null instead.
            int mask = -1;
            AccountKind destinationKind = null;
            UserPostAudience minUserAudience = null;
            GroupMembershipKind minMembershipKind = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys and their values are skipped, so extra fields do not fail the
                    // read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        destinationKind = (AccountKind) destinationKindAdapter.fromJson(reader);
                        // A present key with a null value fails here; an absent key is caught
                        // after endObject.
                        if (destinationKind == null) {
                            throw Util.unexpectedNull("destinationKind", "destinationKind", reader);
                        }
                        break;
                    case 1:
                        minUserAudience = (UserPostAudience) minUserAudienceAdapter.fromJson(reader);
                        // The bit is cleared because the key is present, not because of its value,
                        // so an explicit JSON null overrides the default with null.
                        mask &= -3;
                        break;
                    case 2:
                        minMembershipKind = (GroupMembershipKind) minMembershipKindAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                }
            }

            reader.endObject();
            PostPermissionDto result;
            // All optional properties were present, so no defaults are needed
            if (mask == -7) {
                // The mask never tracks destinationKind, so it must be checked on this path too.
                if (destinationKind == null) {
                    throw Util.missingProperty("destinationKind", "destinationKind", reader);
                }
                result = new PostPermissionDto(destinationKind, minUserAudience, minMembershipKind);
            } else {
                // The volatile field is read once into a local, so one reference is used for the
                // rest of the method.
                Constructor localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The three property types in constructor order, then the int mask and the
                    // marker type; a mismatch makes getDeclaredConstructor throw
                    // NoSuchMethodException.
                    Class[] constructorParams = new Class[]{AccountKind.class, UserPostAudience.class, GroupMembershipKind.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    localConstructor = PostPermissionDto.class.getDeclaredConstructor(constructorParams);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PostPermissionDto::class…his.constructorRef = it }");
                }

                Object[] params = new Object[5];
                if (destinationKind == null) {
                    throw Util.missingProperty("destinationKind", "destinationKind", reader);
                }
                params[0] = destinationKind;
                params[1] = minUserAudience;
                params[2] = minMembershipKind;
                // For example, with only minUserAudience present, the mask is -1 & -3 = -3, so bit
                // 2 stays set and minMembershipKind gets its default.
                params[3] = mask;
                params[4] = null;
                // Exceptions thrown inside the constructor arrive wrapped in
                // InvocationTargetException and are rethrown unchanged.
                Object instance = localConstructor.newInstance(params);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                result = (PostPermissionDto) instance;
            }

            return result;
        } catch (Throwable thrown) {
            // Lets a checked IOException from the reader reach the caller as it is, although
            // fromJson declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before any output; a value of another type fails on the first
        // cast after beginObject.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("destinationKind");
        destinationKindAdapter.toJson(writer, ((PostPermissionDto) value).destinationKind);
        writer.name("minUserAudience");
        minUserAudienceAdapter.toJson(writer, ((PostPermissionDto) value).minUserAudience);
        writer.name("minMembershipKind");
        minMembershipKindAdapter.toJson(writer, ((PostPermissionDto) value).minMembershipKind);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The check is on a constant string and cannot fail; the result is always the same label.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PostPermissionDto)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PostPermissionDto)";
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
