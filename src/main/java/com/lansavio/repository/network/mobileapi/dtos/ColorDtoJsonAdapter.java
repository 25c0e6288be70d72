/*
 * Converts ColorDto to and from a JSON object with red, green, blue and alpha. The three channels
 * are required doubles and alpha is an optional Double. fromJson records in a bitmask whether
 * alpha appeared and uses the plain constructor when it did. Otherwise it uses a reflectively
 * found constructor that takes the mask, so alpha gets its declared default. That constructor is
 * looked up once and cached in a volatile field, and toJson writes all four names in order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ColorDtoJsonAdapter extends JsonAdapter<ColorDto> {
    public final Options options;
    /**
     * Adapter for primitive doubles, shared by red, green and blue; alpha uses the separate
     * nullable Double adapter.
     */
    public final JsonAdapter doubleAdapter;
    public final JsonAdapter nullableDoubleAdapter;
    public volatile Constructor constructorRef;

    public ColorDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("red", "green", "blue", "alpha");
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "red");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, EmptySet.INSTANCE, "alpha");
    }

    @Override
    public ColorDto fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Double red = null;
            Double green = null;
            Double blue = null;
            Double alpha = null;
            // All bits start set, and only bit 3, alpha's index, is ever cleared.
            int mask = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        red = (Double) this.doubleAdapter.fromJson(jsonReader);
                        // A JSON null for a channel is an error here; a missing channel is
                        // reported after the loop instead.
                        if (red == null) {
                            throw Util.unexpectedNull("red", "red", jsonReader);
                        }
                        break;
                    case 1:
                        green = (Double) this.doubleAdapter.fromJson(jsonReader);
                        if (green == null) {
                            throw Util.unexpectedNull("green", "green", jsonReader);
                        }
                        break;
                    case 2:
                        blue = (Double) this.doubleAdapter.fromJson(jsonReader);
                        if (blue == null) {
                            throw Util.unexpectedNull("blue", "blue", jsonReader);
                        }
                        break;
                    case 3:
                        alpha = (Double) this.nullableDoubleAdapter.fromJson(jsonReader);
                        // -9 is ~8, clearing bit 3. A JSON null alpha still counts as supplied and
                        // clears the bit.
                        mask &= -9;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -9 means alpha appeared. For example, {"red":1,"green":0.5,"blue":0} leaves mask at
            // -1, so the reflective constructor runs with bit 3 set and alpha takes its default.
            if (mask == -9) {
                if (red == null) {
                    throw Util.missingProperty("red", "red", jsonReader);
                }
                // Each channel is unboxed right after its null check, in the public constructor's
                // argument order.
                double redValue = red.doubleValue();
                if (green == null) {
                    throw Util.missingProperty("green", "green", jsonReader);
                }
                double greenValue = green.doubleValue();
                if (blue == null) {
                    throw Util.missingProperty("blue", "blue", jsonReader);
                }
                return new ColorDto(redValue, greenValue, blue.doubleValue(), alpha);
            }
            Constructor<ColorDto> constructor = this.constructorRef;
            if (constructor == null) {
                // Three primitive doubles, the boxed alpha, the int mask and the marker type, in
                // that order.
                constructor = ColorDto.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ColorDto::class.java.get\u2026his.constructorRef = it }");
            }
            // Slots 0 to 2 are the boxed channels, which newInstance unboxes into the double
            // parameters. Slot 3 is alpha, 4 the mask and 5 the null marker.
            Object[] args = new Object[6];
            if (red == null) {
                throw Util.missingProperty("red", "red", jsonReader);
            }
            args[0] = red;
            if (green == null) {
                throw Util.missingProperty("green", "green", jsonReader);
            }
            args[1] = green;
            if (blue == null) {
                throw Util.missingProperty("blue", "blue", jsonReader);
            }
            args[2] = blue;
            args[3] = alpha;
            args[4] = Integer.valueOf(mask);
            args[5] = null;
            ColorDto newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable undeclared) {
            // JsonDataException from the checks, IOException from the reader and reflection
            // exceptions all leave unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ColorDto colorDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (colorDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("red");
        // Each channel value is written and the next name follows on the same line, keeping the
        // order red, green, blue, alpha.
        this.doubleAdapter.toJson(writer, colorDto.red); writer.name("green");
        this.doubleAdapter.toJson(writer, colorDto.green); writer.name("blue");
        this.doubleAdapter.toJson(writer, colorDto.blue); writer.name("alpha");
        this.nullableDoubleAdapter.toJson(writer, colorDto.alpha);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ColorDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ColorDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
