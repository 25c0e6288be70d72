package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Annotations;
import unnamed.Intrinsics;
import unnamed.JsonAdapter;
import unnamed.JsonErrors;
import unnamed.JsonOptions;
import unnamed.JsonReader;
import unnamed.Moshi;
import unnamed.NamedTarget;

/** GeneratedJsonAdapter for [PersonNameDto] */
public final class PersonNameDtoJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;
    public final JsonOptions options;

    /**
     * read fills this lazily. Concurrent readers may each look it up, but they store the same
     * constructor, so a volatile field is enough.
     */
    public volatile Constructor constructorRef;

    public PersonNameDtoJsonAdapter(Moshi moshi) {
        super();
        // Name order fixes the indices selectName returns: 0 is "first" and 1 is "display".
        // Reordering these names means renumbering the cases in read.
        options = JsonOptions.of("first", "display");
        stringAdapter = moshi.adapter(String.class, Annotations.NONE, "first");
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            String first = null;
            String display = null;
            // Bit n stands for constructor parameter n and starts set. Reading a property clears
            // its bit, so with both properties read the mask is ~3 = -4.
            int mask = -1;
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        // Unknown keys are dropped, both the name and its value.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        first = (String) stringAdapter.read(reader);
                        mask &= -2;
                        break;
                    }
                    case 1: {
                        display = (String) stringAdapter.read(reader);
                        mask &= -3;
                        break;
                    }
                }
            }

            reader.endObject();
            Object result;
            // Any bit still set marks an absent parameter, which the constructor taking the mask
            // fills with its default. For example, reading only "first" gives -2, so display takes
            // its default.
            if (mask == -4) {
                result = new PersonNameDto(first, display);
            } else {
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = PersonNameDto.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, JsonErrors.MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "PersonNameDto::class.jav\u2026his.constructorRef = it }");
                }

                Object built = localConstructor.newInstance(first, display, mask, null);
                Intrinsics.checkNotNullExpressionValue(built, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (PersonNameDto) built;
            }

            return result;
        } catch (Throwable thrown) {
            // Lets reflective checked exceptions escape read, which declares none, without
            // wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(NamedTarget writer, Object value) {
        PersonNameDto dto = (PersonNameDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected here rather than written.
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("first");
        stringAdapter.write(writer, dto.first);
        writer.name("display");
        stringAdapter.write(writer, dto.display);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(33);
        builder.append("GeneratedJsonAdapter(PersonNameDto)");
        String built = builder.toString();
        Intrinsics.checkNotNullExpressionValue(built, "StringBuilder(capacity).\u2026builderAction).toString()");
        return built;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
