/*
 * Converts a page of sermons, a required "sermons" array plus an optional "next" string, to and
 * from GetSermonsInGroupSeriesResponseDto. fromJson tracks in a bitmask whether "next" appeared.
 * If it did, it calls the two-argument constructor. If not, it calls, through reflection, the
 * Kotlin default-argument constructor cached in constructorRef, which fills in next. In both
 * branches a missing sermons list raises missingProperty before any constructor runs. toJson
 * writes both keys in options order.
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
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class GetSermonsInGroupSeriesResponseDtoJsonAdapter extends JsonAdapter {
    public final Options options = Options.of("sermons", "next");

    public final JsonAdapter sermonsAdapter;

    public final JsonAdapter nextAdapter;

    /**
     * Caches the reflective constructor after its first lookup; volatile so other threads see it,
     * and a racing duplicate lookup stores the same constructor.
     */
    public volatile Constructor constructorRef;

    public GetSermonsInGroupSeriesResponseDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.sermonsAdapter = moshi.adapter(Types.newParameterizedType(List.class, SermonDto.class),
                EmptySet.INSTANCE, "sermons");
        this.nextAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "next");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // All throwables, including checked reflection errors, leave through sneakyThrow with
        // their original type.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 belongs to sermons and is never cleared in this method; only bit 1, cleared
            // when "next" is read, decides which constructor is used.
            int mask0 = -1;
            List sermons = null;
            String next = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        sermons = (List)this.sermonsAdapter.fromJson(reader);
                        // A JSON null for sermons fails here; an absent key is reported later as
                        // missingProperty.
                        if (sermons == null) {
                            throw Util.unexpectedNull("sermons", "sermons", reader);
                        }
                        break;
                    case 1:
                        // next may be null. A present JSON null clears bit 1 and passes null
                        // through, while an absent key leaves the bit set so the constructor
                        // supplies the default.
                        next = (String)this.nextAdapter.fromJson(reader);
                        mask0 &= -3;
                }
            }

            reader.endObject();
            GetSermonsInGroupSeriesResponseDto result;
            // -3 is -1 with only bit 1 cleared. For example, {"sermons":[]} alone leaves mask0 at
            // -1, so it takes the reflective path with bit 1 set and next defaulted.
            if (mask0 == -3) {
                // The required list is checked on both branches, so neither constructor receives a
                // null sermons.
                if (sermons == null) {
                    throw Util.missingProperty("sermons", "sermons", reader);
                }

                result = new GetSermonsInGroupSeriesResponseDto(sermons, next);
            }
            else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The signature must be List, String, int mask and the marker class, in that
                    // order, to find the default-argument constructor.
                    Constructor<GetSermonsInGroupSeriesResponseDto> ctor =
                            GetSermonsInGroupSeriesResponseDto.class.getDeclaredConstructor(List.class, String.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = ctor;
                    Intrinsics.checkNotNullExpressionValue(ctor, "GetSermonsInGroupSeriesR\u2026his.constructorRef = it }");
                    localConstructor = ctor;
                }

                Object[] args = new Object[4];
                if (sermons == null) {
                    throw Util.missingProperty("sermons", "sermons", reader);
                }
                else {
                    args[0] = sermons;
                    args[1] = next;
                    // The mask tells the constructor which parameters to default, and the null in
                    // the last slot fills the marker parameter.
                    args[2] = mask0;
                    args[3] = null;
                    Object instance = localConstructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    result = (GetSermonsInGroupSeriesResponseDto)instance;
                    return result;
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetSermonsInGroupSeriesResponseDto value_ =
                (GetSermonsInGroupSeriesResponseDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sermons");
        this.sermonsAdapter.toJson(writer, value_.sermons);
        writer.name("next");
        this.nextAdapter.toJson(writer, value_.next);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetSermonsInGroupSeriesResponseDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
