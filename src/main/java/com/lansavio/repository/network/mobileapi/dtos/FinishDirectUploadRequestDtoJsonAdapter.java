/*
 * Reads and writes FinishDirectUploadRequestDto as a JSON object for Moshi. uploadId, mediaType
 * and totalFileSize are required: a null value or an absent name throws. destinationId and md5Hash
 * are optional and tracked as bits in an int mask. When both optional names appeared, the DTO's
 * constructor is called directly; otherwise a reflected synthetic constructor, cached in a
 * volatile field, receives the mask so it can supply defaults. Writing emits all five names in a
 * fixed order.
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

public final class FinishDirectUploadRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Serves the String values of both uploadId and mediaType.
     */
    public final JsonAdapter uploadIdAdapter;
    /**
     * Requested for boxed Long, and no null check follows its reads, since destinationId is
     * optional.
     */
    public final JsonAdapter destinationIdAdapter;
    /**
     * Requested for the primitive long type; fromJson still rejects a null totalFileSize
     * explicitly.
     */
    public final JsonAdapter totalFileSizeAdapter;
    public final JsonAdapter md5HashAdapter;
    public volatile Constructor constructor;

    public FinishDirectUploadRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position is its selectName index and its bit number in mask0.
        this.options = Options.of("uploadId", "destinationId", "mediaType", "totalFileSize", "md5Hash");
        this.uploadIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "uploadId");
        this.destinationIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "destinationId");
        this.totalFileSizeAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "totalFileSize");
        this.md5HashAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "md5Hash");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 1 (destinationId) and bit 4 (md5Hash) are ever cleared; a JSON null for
            // either still counts as present.
            int mask0 = -1;
            String uploadId = null;
            Long destinationId = null;
            String mediaType = null;
            Long totalFileSize = null;
            String md5Hash = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        uploadId = (String) this.uploadIdAdapter.fromJson(reader);
                        if (uploadId == null) {
                            throw Util.unexpectedNull("uploadId", "uploadId", reader);
                        }
                        break;
                    case 1:
                        destinationId = (Long) this.destinationIdAdapter.fromJson(reader);
                        // -3 is ~2, which clears bit 1.
                        mask0 &= -3;
                        break;
                    case 2:
                        // mediaType is read with the String adapter fetched for uploadId.
                        mediaType = (String) this.uploadIdAdapter.fromJson(reader);
                        if (mediaType == null) {
                            throw Util.unexpectedNull("mediaType", "mediaType", reader);
                        }
                        break;
                    case 3:
                        totalFileSize = (Long) this.totalFileSizeAdapter.fromJson(reader);
                        if (totalFileSize == null) {
                            throw Util.unexpectedNull("totalFileSize", "totalFileSize", reader);
                        }
                        break;
                    case 4:
                        md5Hash = (String) this.md5HashAdapter.fromJson(reader);
                        // -17 is ~16, which clears bit 4.
                        mask0 &= -17;
                }
            }

            reader.endObject();
            // Every property with a default value was present, so the primary constructor can be used.
            if (mask0 == -19) {
                if (uploadId == null) {
                    throw Util.missingProperty("uploadId", "uploadId", reader);
                } else if (mediaType == null) {
                    throw Util.missingProperty("mediaType", "mediaType", reader);
                } else if (totalFileSize == null) {
                    throw Util.missingProperty("totalFileSize", "totalFileSize", reader);
                } else {
                    // totalFileSize is unboxed into the constructor's primitive long parameter.
                    return new FinishDirectUploadRequestDto(uploadId, destinationId, mediaType,
                            (long) totalFileSize, md5Hash);
                }
            } else {
                // Read once into a local so the null check and the call see one reference.
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    Class dtoClass = FinishDirectUploadRequestDto.class;
                    Class stringClass = String.class;
                    Class boxedLongClass = Long.class;
                    Class mediaTypeClass = String.class;
                    Class longType = Long.TYPE;
                    // Matches the synthetic constructor: the five property types, then the int
                    // mask and the marker type; stringClass and mediaTypeClass are both String.
                    localConstructor = dtoClass.getDeclaredConstructor(stringClass, boxedLongClass, mediaTypeClass,
                            longType, stringClass, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "FinishDirectUploadReques\u2026his.constructorRef = it }");
                }

                Object[] args = new Object[7];
                if (uploadId == null) {
                    throw Util.missingProperty("uploadId", "uploadId", reader);
                } else {
                    args[0] = uploadId;
                    args[1] = destinationId;
                    if (mediaType == null) {
                        throw Util.missingProperty("mediaType", "mediaType", reader);
                    } else {
                        args[2] = mediaType;
                        if (totalFileSize == null) {
                            throw Util.missingProperty("totalFileSize", "totalFileSize", reader);
                        } else {
                            args[3] = totalFileSize;
                            args[4] = md5Hash;
                            // Example: with md5Hash absent, mask0 stays -3, bit 4 is set, and only
                            // md5Hash takes its default.
                            args[5] = mask0;
                            args[6] = null;
                            Object instance = localConstructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                            return (FinishDirectUploadRequestDto) instance;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // JsonDataException and reflection exceptions propagate unchanged without fromJson
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and is rejected by requireNonNull with a hint to wrap the
        // adapter in nullSafe().
        FinishDirectUploadRequestDto dto = (FinishDirectUploadRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("uploadId");
        this.uploadIdAdapter.toJson(writer, dto.uploadId);
        writer.name("destinationId");
        this.destinationIdAdapter.toJson(writer, dto.destinationId);
        writer.name("mediaType");
        // mediaType is written with the uploadId String adapter, mirroring fromJson.
        this.uploadIdAdapter.toJson(writer, dto.mediaType);
        writer.name("totalFileSize");
        // The primitive totalFileSize is autoboxed for the untyped adapter.
        this.totalFileSizeAdapter.toJson(writer, dto.totalFileSize);
        writer.name("md5Hash");
        this.md5HashAdapter.toJson(writer, dto.md5Hash);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(FinishDirectUploadRequestDto)"; the argument is only an
        // initial capacity.
        StringBuilder builder = new StringBuilder(49);
        builder.append("GeneratedJsonAdapter(");
        builder.append("FinishDirectUploadRequestDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no check, so the original throwable is rethrown as it is.
        throw (T) thrown;
    }
}
