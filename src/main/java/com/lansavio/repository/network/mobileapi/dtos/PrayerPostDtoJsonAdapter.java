/*
 * Converts PrayerPostDto to and from a JSON object with five properties: kind, recipient, content,
 * a list of AmberAssetDto assets, and preview. Each property has its own child adapter fetched
 * from Moshi once. fromJson marks each optional key it meets in a bit mask. After the closing
 * brace, it builds the object with the plain constructor when all four optional keys appeared, or
 * else with a cached reflective constructor that takes the mask and applies defaults. kind is the
 * only required property. toJson writes the five properties in a fixed order.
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

public final class PrayerPostDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter kindAdapter;
    public final JsonAdapter recipientAdapter;
    public final JsonAdapter contentAdapter;
    public final JsonAdapter assetsAdapter;
    public final JsonAdapter previewAdapter;
    public final JsonReader.Options options;
    /**
     * The defaults constructor is cached after its first lookup; volatile so other threads see it,
     * and a race only repeats the same lookup.
     */
    public volatile Constructor constructorRef;

    public PrayerPostDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions here are what selectName returns and what the switch cases and mask bits use:
        // kind 0, recipient 1, content 2, assets 3, preview 4.
        options = JsonReader.Options.of("kind", "recipient", "content", "assets", "preview");
        kindAdapter = moshi.adapter(PrayerKind.class, EmptySet.INSTANCE, "kind");
        recipientAdapter = moshi.adapter(PrayerRecipient.class, EmptySet.INSTANCE, "recipient");
        contentAdapter = moshi.adapter(PrayerContent.class, EmptySet.INSTANCE, "content");
        // The parameterized List type makes Moshi read each element as AmberAssetDto.
        assetsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AmberAssetDto.class), EmptySet.INSTANCE, "assets");
        previewAdapter = moshi.adapter(PreviewDto.class, EmptySet.INSTANCE, "preview");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 1 to 4 track recipient, content, assets and preview. Bit 0 (kind) is never
            // cleared, because kind is checked for null instead.
            int mask = -1;
            PrayerKind kind = null;
            PrayerRecipient recipient = null;
            PrayerContent content = null;
            List assets = null;
            PreviewDto preview = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped together with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        kind = (PrayerKind) kindAdapter.fromJson(reader);
                        // A present key with a null value fails here, while an absent key is
                        // reported after endObject.
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 1:
                        recipient = (PrayerRecipient) recipientAdapter.fromJson(reader);
                        // Cleared on presence, not on value: an explicit JSON null for recipient
                        // replaces its default with null.
                        mask &= -3;
                        break;
                    case 2:
                        content = (PrayerContent) contentAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        assets = (List) assetsAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        preview = (PreviewDto) previewAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                }
            }

            reader.endObject();
            PrayerPostDto result;
            // All optional properties were present, so no defaults are needed
            if (mask == -31) {
                // kind is not tracked by the mask, so it must be checked on both paths.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                result = new PrayerPostDto(kind, recipient, content, assets, preview);
            } else {
                // The volatile field is read once into a local.
                Constructor localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The five property types in constructor order, then the int mask and the
                    // marker type; a mismatch makes getDeclaredConstructor throw
                    // NoSuchMethodException.
                    Class[] constructorParams = new Class[]{PrayerKind.class, PrayerRecipient.class, PrayerContent.class, List.class, PreviewDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    localConstructor = PrayerPostDto.class.getDeclaredConstructor(constructorParams);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PrayerPostDto::class.jav…his.constructorRef = it }");
                }

                // Seven slots: five properties, the mask, and a null marker.
                Object[] params = new Object[7];
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                params[0] = kind;
                params[1] = recipient;
                params[2] = content;
                params[3] = assets;
                params[4] = preview;
                // For example, if only preview is absent, the mask is -31 | 16 = -15, so only
                // preview takes its default.
                params[5] = mask;
                params[6] = null;
                // Exceptions from inside the constructor arrive wrapped in
                // InvocationTargetException and are rethrown as they are.
                Object instance = localConstructor.newInstance(params);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                result = (PrayerPostDto) instance;
            }

            return result;
        } catch (Throwable thrown) {
            // Passes any failure, checked or not, to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before any output; a value of another type fails at the first
        // cast after beginObject.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("kind");
        kindAdapter.toJson(writer, ((PrayerPostDto) value).kind);
        writer.name("recipient");
        recipientAdapter.toJson(writer, ((PrayerPostDto) value).recipient);
        writer.name("content");
        contentAdapter.toJson(writer, ((PrayerPostDto) value).content);
        writer.name("assets");
        assetsAdapter.toJson(writer, ((PrayerPostDto) value).assets);
        writer.name("preview");
        previewAdapter.toJson(writer, ((PrayerPostDto) value).preview);
        writer.endObject();
    }

    @Override
    public String toString() {
        // The check is on a constant string and cannot fail; the same label is always returned.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PrayerPostDto)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PrayerPostDto)";
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only allows throw rethrow(x) at call sites; the method
        // never returns normally.
        throw (T) thrown;
    }
}
