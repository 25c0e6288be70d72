/*
 * Converts a JSON object with two list fields, "counts" and "infos", to and from
 * GetReactionsResultDto. fromJson records in a bitmask which of the two keys it saw. When both
 * were present it calls the two-argument constructor directly. Otherwise it uses reflection to
 * call the Kotlin default-argument constructor, which takes the mask and a marker and supplies
 * defaults for the fields whose bits are still set. That constructor is looked up on first need
 * and cached in constructorRef. toJson writes both keys, in the same order as the options.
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

public final class GetReactionsResultDtoJsonAdapter extends JsonAdapter {
    /**
     * Index order here fixes the switch cases below and the bit each key clears: counts is 0 and
     * bit 0, infos is 1 and bit 1.
     */
    public final Options options = Options.of("counts", "infos");

    public final JsonAdapter countsAdapter;

    public final JsonAdapter infosAdapter;

    /**
     * Volatile so a constructor cached by one thread is seen by the others. Two threads racing may
     * each look it up, and either stored value works because it is the same constructor.
     */
    public volatile Constructor constructorRef;

    public GetReactionsResultDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The parameterized List types make Moshi return list adapters that convert each element
        // with the ReactionCountDto or ReactionInfoDto adapter.
        this.countsAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                ReactionCountDto.class), EmptySet.INSTANCE, "counts");
        this.infosAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReactionInfoDto.class),
                EmptySet.INSTANCE, "infos");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        // Every throwable, including the checked reflection exceptions, is caught and passed to
        // sneakyThrow, so callers see the original exception type, such as IOException or
        // JsonDataException.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set; reading a key clears its bit, so a set bit at the end means that
            // parameter should take its default.
            int mask0 = -1;
            List counts = null;
            List infos = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // There is no null check, so an explicit JSON null is kept as null and
                        // still clears bit 0, which means it is passed on rather than replaced by
                        // a default.
                        counts = (List)this.countsAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        infos = (List)this.infosAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                }
            }

            reader.endObject();
            GetReactionsResultDto result;
            // -4 is -1 with bits 0 and 1 cleared, which means both keys were read. For example,
            // reading only "counts" leaves mask0 at -2 with bit 1 still set, so the reflective
            // path has the constructor default infos.
            if (mask0 == -4) {
                result = new GetReactionsResultDto(counts, infos);
            }
            else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter list must match the default-argument constructor exactly: the
                    // two lists, the int mask, then the marker class.
                    Constructor<GetReactionsResultDto> ctor =
                            GetReactionsResultDto.class.getDeclaredConstructor(List.class,
                            List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = ctor;
                    Intrinsics.checkNotNullExpressionValue(ctor, "GetReactionsResultDto::c\u2026his.constructorRef = it }");
                    localConstructor = ctor;
                }

                // mask0 is boxed to Integer for the int slot, and the trailing null fills the
                // marker parameter.
                Object[] args = new Object[]{counts, infos, mask0, null};
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException and is rethrown in that form by the catch below.
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (GetReactionsResultDto)instance;
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        GetReactionsResultDto value_ = (GetReactionsResultDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("counts");
        this.countsAdapter.toJson(writer, value_.counts);
        writer.name("infos");
        this.infosAdapter.toJson(writer, value_.infos);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("GeneratedJsonAdapter(").append("GetReactionsResultDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
