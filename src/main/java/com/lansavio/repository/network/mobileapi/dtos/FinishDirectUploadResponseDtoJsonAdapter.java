/*
 * Reads and writes FinishDirectUploadResponseDto for Moshi as a JSON object with two optional
 * properties, asset and assetJob. Each name that is read clears its bit in an int mask. With both
 * present the constructor is called directly; otherwise a reflected synthetic constructor, cached
 * in a volatile field, gets the mask and supplies defaults for the absent ones. Nothing is
 * required, so an empty object decodes with both properties defaulted.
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

public final class FinishDirectUploadResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter assetAdapter;
    public final JsonAdapter assetJobAdapter;
    public volatile Constructor constructor;

    public FinishDirectUploadResponseDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("asset", "assetJob");
        this.assetAdapter = moshi.adapter(AmberAssetDto.class, EmptySet.INSTANCE, "asset");
        this.assetJobAdapter = moshi.adapter(AssetJobDto.class, EmptySet.INSTANCE, "assetJob");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 tracks asset and bit 1 tracks assetJob; a JSON null still counts as present
            // and clears the bit.
            int mask0 = -1;
            AmberAssetDto amberAsset = null;
            AssetJobDto assetJob = null;
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Both cases assign without a null check, because neither property is
                        // required.
                        amberAsset = (AmberAssetDto) assetAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        assetJob = (AssetJobDto) assetJobAdapter.fromJson(reader);
                        mask0 &= -3;
                }
            }

            reader.endObject();
            // Both properties were present, so the primary constructor can be used.
            if (mask0 == -4) {
                return new FinishDirectUploadResponseDto(amberAsset, assetJob);
            } else {
                // Read once into a local so the null check and the call use the same reference.
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    Class dtoClass = FinishDirectUploadResponseDto.class;
                    Class assetClass = AmberAssetDto.class;
                    Class assetJobClass = AssetJobDto.class;
                    Class intType = Integer.TYPE;
                    // The lookup asks for the two property types, an int for the mask and the
                    // marker type, in that order.
                    localConstructor = dtoClass.getDeclaredConstructor(assetClass, assetJobClass, intType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "FinishDirectUploadRespon\u2026his.constructorRef = it }");
                }

                // Example: an object holding only asset leaves mask0 at -2, bit 1 set, so only
                // assetJob is defaulted; the final null fills the marker parameter.
                Object instance = localConstructor.newInstance(amberAsset, assetJob, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                return (FinishDirectUploadResponseDto) instance;
            }
        } catch (Throwable thrown) {
            // Reflection exceptions propagate unchanged, with an exception from the DTO
            // constructor still wrapped in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        FinishDirectUploadResponseDto dto = (FinishDirectUploadResponseDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value passes the cast above and is rejected here with a hint to use nullSafe().
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("asset");
        this.assetAdapter.toJson(writer, dto.asset);
        writer.name("assetJob");
        this.assetJobAdapter.toJson(writer, dto.assetJob);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(FinishDirectUploadResponseDto)"; the argument is only an
        // initial capacity.
        StringBuilder builder = new StringBuilder(50);
        builder.append("GeneratedJsonAdapter(");
        builder.append("FinishDirectUploadResponseDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
