/*
 * Converts RecurrenceDto to and from a JSON object with the keys overrides, rule and exceptions.
 * The two list fields use adapters built from parameterized List types, while rule is a required
 * string. fromJson tracks which optional keys appeared in a bit mask. It calls the plain
 * constructor when both lists were given, and otherwise a cached reflective constructor that fills
 * in defaults. toJson writes all three keys in that order.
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

public final class RecurrenceDtoJsonAdapter extends JsonAdapter<RecurrenceDto> {
    public final Options options;
    public final JsonAdapter<List<RecurrenceOverrideDto>> overridesAdapter;
    public final JsonAdapter<String> ruleAdapter;
    public final JsonAdapter<List<String>> exceptionsAdapter;
    /**
     * Cached after the first object that lacks overrides or exceptions; volatile publishes it to
     * other threads.
     */
    public volatile Constructor<RecurrenceDto> constructorRef;

    public RecurrenceDtoJsonAdapter(final Moshi moshi) {
        options = Options.of("overrides", "rule", "exceptions");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Types.newParameterizedType keeps the element type, so Moshi can pick an adapter for
        // RecurrenceOverrideDto elements rather than a raw List.
        final JsonAdapter<List<RecurrenceOverrideDto>> overridesAdapter = moshi.adapter(Types.newParameterizedType(List.class, RecurrenceOverrideDto.class), Util.NO_ANNOTATIONS, "overrides");
        this.overridesAdapter = overridesAdapter;
        final JsonAdapter<String> ruleAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "rule");
        this.ruleAdapter = ruleAdapter;
        final JsonAdapter<List<String>> exceptionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Util.NO_ANNOTATIONS, "exceptions");
        this.exceptionsAdapter = exceptionsAdapter;
    }

    @Override
    public RecurrenceDto fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            List<RecurrenceOverrideDto> overrides = null;
            String rule = null;
            List<String> exceptions = null;
            // Bit 0 (value 1) stands for overrides and bit 2 (value 4) for exceptions. Bit 1 stays
            // set because rule has no default and is null-checked instead.
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        overrides = this.overridesAdapter.fromJson(reader);
                        mask &= (int)-2L;
                        break;
                    case 1:
                        rule = this.ruleAdapter.fromJson(reader);
                        // An explicit JSON null for rule fails here; an absent rule is caught
                        // after the loop.
                        if (rule == null) {
                            throw Util.unexpectedNull("rule", "rule", reader);
                        }
                        break;
                    case 2:
                        exceptions = this.exceptionsAdapter.fromJson(reader);
                        mask &= (int)-5L;
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            RecurrenceDto result;
            Constructor<RecurrenceDto> constructor;
            // Starting from -1, clearing 1 gives -2 and then clearing 4 gives -6, so -6 means both
            // lists were present. With only overrides, for example, the mask stays -2, and the
            // still-set bit 2 asks for the exceptions default.
            if (mask == -6) {
                if (rule == null) {
                    throw Util.missingProperty("rule", "rule", reader);
                }
                result = new RecurrenceDto(overrides, rule, exceptions);
            } else {
                Constructor<RecurrenceDto> localConstructor;
                if ((localConstructor = this.constructorRef) == null) {
                    // The parameter list is the three properties plus the int mask and the marker
                    // type, matching the synthetic defaults constructor.
                    localConstructor = (this.constructorRef = RecurrenceDto.class.getDeclaredConstructor(List.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER));
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "RecurrenceDto::class.jav\u2026his.constructorRef = it }");
                }
                constructor = localConstructor;
                // The constructor lookup above runs before this check, so an object missing rule
                // still triggers the one-time reflective lookup.
                if (rule == null) {
                    throw Util.missingProperty("rule", "rule", reader);
                }
                final RecurrenceDto instance = constructor.newInstance(overrides, rule, exceptions, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }
            return result;
        } catch (Throwable throwable) {
            // Rethrows everything without wrapping, including Moshi's missing-property and
            // unexpected-null errors.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(final JsonWriter namedTarget, final RecurrenceDto value) throws IOException {
        Intrinsics.checkNotNullParameter(namedTarget, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        namedTarget.beginObject();
        namedTarget.name("overrides");
        this.overridesAdapter.toJson(namedTarget, value.overrides);
        namedTarget.name("rule");
        this.ruleAdapter.toJson(namedTarget, value.rule);
        namedTarget.name("exceptions");
        this.exceptionsAdapter.toJson(namedTarget, value.exceptions);
        namedTarget.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RecurrenceDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RecurrenceDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
