/*
 * Converts PostUpdatePermissionDto to and from a JSON object with two properties: a required
 * destinationKind and an optional minMembershipKind. fromJson records in a bit mask whether the
 * optional key appeared. It then uses the plain constructor if the key appeared, or a cached
 * reflective constructor that takes the mask and supplies the default if it did not. A null or
 * absent destinationKind raises an exception. toJson writes both properties in a fixed order.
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

public final class PostUpdatePermissionDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter destinationKindAdapter;
    public final JsonAdapter minMembershipKindAdapter;
    public final JsonReader.Options options;
    /**
     * Cached defaults constructor; volatile so other threads see it once stored, and concurrent
     * first uses just look up the same constructor.
     */
    public volatile Constructor constructorRef;

    public PostUpdatePermissionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("destinationKind", "minMembershipKind");
        destinationKindAdapter = moshi.adapter(AccountKind.class, EmptySet.INSTANCE, "destinationKind");
        minMembershipKindAdapter = moshi.adapter(GroupMembershipKind.class, EmptySet.INSTANCE, "minMembershipKind");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 1, for minMembershipKind, is ever cleared, so after the loop the mask is
            // either -3 (key seen) or -1 (key absent).
            int mask = -1;
            AccountKind destinationKind = null;
            GroupMembershipKind minMembershipKind = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped with their values instead of failing the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        destinationKind = (AccountKind) destinationKindAdapter.fromJson(reader);
                        // A null value fails here at once, while an absent key is caught after the
                        // object ends.
                        if (destinationKind == null) {
                            throw Util.unexpectedNull("destinationKind", "destinationKind", reader);
                        }
                        break;
                    case 1:
                        minMembershipKind = (GroupMembershipKind) minMembershipKindAdapter.fromJson(reader);
                        // The bit is cleared when the key is present, even with a null value, so
                        // an explicit null replaces the default.
                        mask &= -3;
                        break;
                }
            }

            reader.endObject();
            PostUpdatePermissionDto result;
            // All optional properties were present, so no defaults are needed
            if (mask == -3) {
                // destinationKind is not tracked by the mask, so its absence is checked on both
                // paths.
                if (destinationKind == null) {
                    throw Util.missingProperty("destinationKind", "destinationKind", reader);
                }
                result = new PostUpdatePermissionDto(destinationKind, minMembershipKind);
            } else {
                // The volatile field is read once, so the rest of the method uses a single
                // reference.
                Constructor localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The two property types, then the int mask and the marker type; they must
                    // match PostUpdatePermissionDto's constructor, or getDeclaredConstructor
                    // throws NoSuchMethodException.
                    Class[] constructorParams = new Class[]{AccountKind.class, GroupMembershipKind.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    localConstructor = PostUpdatePermissionDto.class.getDeclaredConstructor(constructorParams);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PostUpdatePermissionDto:…his.constructorRef = it }");
                }

                Object[] params = new Object[4];
                if (destinationKind == null) {
                    throw Util.missingProperty("destinationKind", "destinationKind", reader);
                }
                params[0] = destinationKind;
                params[1] = minMembershipKind;
                // Only -1 reaches this point. Its set bit 1 makes the constructor use the default
                // minMembershipKind.
                params[2] = mask;
                params[3] = null;
                // A constructor failure arrives wrapped in InvocationTargetException and leaves
                // through the catch unchanged.
                Object instance = localConstructor.newInstance(params);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                result = (PostUpdatePermissionDto) instance;
            }

            return result;
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as an IOException from the reader, propagate although
            // fromJson declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so nothing partial is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("destinationKind");
        destinationKindAdapter.toJson(writer, ((PostUpdatePermissionDto) value).destinationKind);
        writer.name("minMembershipKind");
        minMembershipKindAdapter.toJson(writer, ((PostUpdatePermissionDto) value).minMembershipKind);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The check is on a constant string and cannot fail.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PostUpdatePermissionDto)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PostUpdatePermissionDto)";
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
