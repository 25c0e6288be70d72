/*
 * Converts RegularPostDto to and from a JSON object with the optional keys assets, a list of
 * AmberAssetDto, and preview, a PreviewDto. Each key gets its own adapter, resolved from Moshi in
 * the constructor. fromJson notes which keys appeared in a bit mask and uses the plain constructor
 * only when both did. Otherwise it builds the object through a cached reflective constructor that
 * applies the class defaults. toJson writes assets, then preview.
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
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;

public final class RegularPostDtoJsonAdapter extends JsonAdapter<RegularPostDto> {
    public final Options options;
    public final JsonAdapter<List<AmberAssetDto>> assetsAdapter;
    public final JsonAdapter<PreviewDto> previewAdapter;
    /**
     * Resolved on the first object that lacks assets or preview, then reused; volatile lets other
     * threads see the cached value.
     */
    public volatile Constructor<RegularPostDto> constructorRef;

    public RegularPostDtoJsonAdapter(final Moshi moshi) {
        options = Options.of("assets", "preview");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized List type keeps AmberAssetDto as the element type for Moshi's lookup.
        final JsonAdapter<List<AmberAssetDto>> assetsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AmberAssetDto.class), Util.NO_ANNOTATIONS, "assets");
        this.assetsAdapter = assetsAdapter;
        final JsonAdapter<PreviewDto> previewAdapter = moshi.adapter(PreviewDto.class, Util.NO_ANNOTATIONS, "preview");
        this.previewAdapter = previewAdapter;
    }

    @Override
    public RegularPostDto fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            List<AmberAssetDto> assets = null;
            PreviewDto preview = null;
            // Bit 0 (value 1) tracks assets and bit 1 (value 2) tracks preview; both start set.
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        assets = this.assetsAdapter.fromJson(reader);
                        mask &= (int)-2L;
                        break;
                    case 1:
                        // Neither field is null-checked, so a JSON null clears its bit and reaches
                        // the constructor as null.
                        preview = this.previewAdapter.fromJson(reader);
                        mask &= (int)-3L;
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            RegularPostDto result;
            Constructor<RegularPostDto> constructor;
            // Clearing both bits turns -1 into -4. With only preview present, the mask is -3,
            // leaving bit 0 set so assets takes its default; with neither key, it stays -1.
            if (mask == -4) {
                result = new RegularPostDto(assets, preview);
            } else {
                Constructor<RegularPostDto> localConstructor;
                if ((localConstructor = this.constructorRef) == null) {
                    // The signature is the two properties, the int mask and the marker type, in
                    // that order.
                    localConstructor = (this.constructorRef = RegularPostDto.class.getDeclaredConstructor(List.class, PreviewDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "RegularPostDto::class.ja\u2026his.constructorRef = it }");
                }
                constructor = localConstructor;
                final RegularPostDto instance = constructor.newInstance(assets, preview, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }
            return result;
        } catch (Throwable throwable) {
            // All failures, whether from reading or from reflection, are rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(final JsonWriter namedTarget, final RegularPostDto value) throws IOException {
        Intrinsics.checkNotNullParameter(namedTarget, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        namedTarget.beginObject();
        namedTarget.name("assets");
        this.assetsAdapter.toJson(namedTarget, value.assets);
        namedTarget.name("preview");
        this.previewAdapter.toJson(namedTarget, value.preview);
        namedTarget.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RegularPostDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RegularPostDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
