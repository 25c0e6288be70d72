/*
 * Reads and writes UpdateForSalePostRequestDto as a JSON object with nine keys, none of them
 * required. fromJson tracks the keys it meets in an int mask, one bit per key. With all nine
 * present, it calls the plain constructor. With any key missing, it calls, through a constructor
 * cached on first use, the variant that also takes the mask and a marker. toJson always writes all
 * nine keys in a fixed order. Adapters are shared where types match: one for the three strings and
 * one for the two booleans.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class UpdateForSalePostRequestDtoJsonAdapter extends JsonAdapter<UpdateForSalePostRequestDto> {

    /**
     * The position of each key is both its switch index and its mask bit: text is bit 0, price bit
     * 4, isSold bit 6 and permission bit 8.
     */
    public final Options options = Options.of("text", "previewUrl", "mediaIds", "location", "price", "isOrBestOffer", "isSold", "mentions", "permission");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> mediaIdsAdapter;
    /**
     * Price and the two flags use boxed Double and Boolean adapters, so their values travel as
     * objects and may be null rather than 0.0 or false.
     */
    public final JsonAdapter<Double> priceAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<MentionDto>> mentionsAdapter;
    public final JsonAdapter<PostUpdatePermissionDto> permissionAdapter;
    /**
     * Set on the first fallback call and reused afterwards. Volatile publishes it to other
     * threads, and two racing threads both store the same constructor.
     */
    public volatile Constructor<UpdateForSalePostRequestDto> constructorRef;

    public UpdateForSalePostRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Serves text, previewUrl and location alike.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "text");
        this.mediaIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Util.NO_ANNOTATIONS, "mediaIds");
        this.priceAdapter = moshi.adapter(Double.class, Util.NO_ANNOTATIONS, "price");
        // One adapter handles both isOrBestOffer and isSold.
        this.booleanAdapter = moshi.adapter(Boolean.class, Util.NO_ANNOTATIONS, "isOrBestOffer");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), Util.NO_ANNOTATIONS, "mentions");
        this.permissionAdapter = moshi.adapter(PostUpdatePermissionDto.class, Util.NO_ANNOTATIONS, "permission");
    }

    @Override
    public UpdateForSalePostRequestDto fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set; reading a key clears its bit, so a set bit among bits 0 to 8
            // afterwards means that key was absent.
            int mask = -1;
            String text = null;
            String previewUrl = null;
            List<String> mediaIds = null;
            String location = null;
            Double price = null;
            Boolean isOrBestOffer = null;
            Boolean isSold = null;
            List<MentionDto> mentions = null;
            PostUpdatePermissionDto permission = null;
            // Key order in the input does not matter. For a repeated key the last value wins, and
            // its bit stays cleared.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key is skipped with its value and leaves the mask untouched.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        text = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffe;
                        break;
                    case 1:
                        previewUrl = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffd;
                        break;
                    case 2:
                        mediaIds = this.mediaIdsAdapter.fromJson(reader);
                        mask &= 0xfffffffb;
                        break;
                    case 3:
                        location = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffff7;
                        break;
                    case 4:
                        // No null check follows, so an explicit JSON null price is passed on as is
                        // and counts as present, unlike a missing price.
                        price = this.priceAdapter.fromJson(reader);
                        mask &= 0xffffffef;
                        break;
                    case 5:
                        isOrBestOffer = this.booleanAdapter.fromJson(reader);
                        mask &= 0xffffffdf;
                        break;
                    case 6:
                        isSold = this.booleanAdapter.fromJson(reader);
                        mask &= 0xffffffbf;
                        break;
                    case 7:
                        mentions = this.mentionsAdapter.fromJson(reader);
                        mask &= 0xffffff7f;
                        break;
                    case 8:
                        permission = this.permissionAdapter.fromJson(reader);
                        mask &= 0xfffffeff;
                        break;
                }
            }
            reader.endObject();
            UpdateForSalePostRequestDto updateForSalePostReq;
            // -512 is 0xfffffe00, the value left only when bits 0 to 8 are all cleared. With only
            // price missing, bit 4 stays set, the mask is 0xfffffe10 (-496) and the reflective
            // constructor is used.
            if (mask == -512) {
                updateForSalePostReq = new UpdateForSalePostRequestDto(text, previewUrl, mediaIds, location, price, isOrBestOffer, isSold, mentions, permission);
            } else {
                Constructor<UpdateForSalePostRequestDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The argument classes must list the nine field types in field order, then
                    // Integer.TYPE and the marker class; both List fields appear as the raw
                    // List.class.
                    localConstructor = UpdateForSalePostRequestDto.class.getDeclaredConstructor(String.class, String.class, List.class, String.class, Double.class, Boolean.class, Boolean.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateForSalePostRequest…his.constructorRef = it }");
                }

                // Passes the boxed mask and then null for the marker parameter, after the nine
                // values in plain-constructor order.
                UpdateForSalePostRequestDto updateForSalePostRequestDto = localConstructor.newInstance(text, previewUrl, mediaIds, location, price, isOrBestOffer, isSold, mentions, permission, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(updateForSalePostRequestDto, "localConstructor.newInst…torMarker */ null\n      )");
                updateForSalePostReq = updateForSalePostRequestDto;
            }
            return updateForSalePostReq;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UpdateForSalePostRequestDto value) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is refused rather than written as JSON null; wrapping with nullSafe is
        // needed for that.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All nine keys are written on every call, in the order of the options list.
        writer.name("text");
        this.stringAdapter.toJson(writer, value.text);
        writer.name("previewUrl");
        this.stringAdapter.toJson(writer, value.previewUrl);
        writer.name("mediaIds");
        this.mediaIdsAdapter.toJson(writer, value.mediaIds);
        writer.name("location");
        this.stringAdapter.toJson(writer, value.location);
        writer.name("price");
        this.priceAdapter.toJson(writer, value.price);
        writer.name("isOrBestOffer");
        this.booleanAdapter.toJson(writer, value.isOrBestOffer);
        writer.name("isSold");
        this.booleanAdapter.toJson(writer, value.isSold);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value.mentions);
        writer.name("permission");
        this.permissionAdapter.toJson(writer, value.permission);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builderAction = new StringBuilder(46);
        builderAction.append("GeneratedJsonAdapter(UpdateForSalePostRequestDto)");
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows the reflection's checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
