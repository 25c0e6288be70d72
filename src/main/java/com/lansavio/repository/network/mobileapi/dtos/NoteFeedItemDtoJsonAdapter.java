/*
 * Converts between JSON objects with the keys text, title, verse and reference and NoteFeedItemDto
 * instances, using Moshi. The constructor gets one delegate adapter per property from the Moshi
 * instance. fromJson goes through the object key by key and passes each value to its delegate. It
 * also records in a bitmask which of the defaulted properties, title and reference, were read. If
 * both were read it calls the four-argument constructor directly; otherwise it calls a constructor
 * that also takes the mask, found by reflection and cached in constructorRef.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class NoteFeedItemDtoJsonAdapter extends JsonAdapter<NoteFeedItemDto> {
    /**
     * The key order fixes the indices that selectName returns: 0 text, 1 title, 2 verse, 3
     * reference. The switch in fromJson depends on these indices, so reordering one without the
     * other sends values to the wrong property.
     */
    public final Options options = Options.of("text", "title", "verse", "reference");

    public final JsonAdapter<String> textAdapter;

    public final JsonAdapter<String> titleAdapter;

    public final JsonAdapter<VersePreviewDto> verseAdapter;

    public final JsonAdapter<ReferenceDto> referenceAdapter;

    /**
     * Filled on the first call that needs the mask-taking constructor. It is volatile so that a
     * lookup stored by one thread is seen by others; concurrent first calls each look up the same
     * constructor.
     */
    public volatile Constructor<NoteFeedItemDto> constructorRef;

    public NoteFeedItemDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet annotationSet = EmptySet.INSTANCE;
        JsonAdapter<String> jsonAdapter = moshi.adapter(stringClass, annotationSet, "text");
        this.textAdapter = jsonAdapter;
        JsonAdapter<String> jsonAdapter1 = moshi.adapter(String.class, annotationSet, "title");
        this.titleAdapter = jsonAdapter1;
        JsonAdapter<VersePreviewDto> jsonAdapter2 = moshi.adapter(VersePreviewDto.class, annotationSet, "verse");
        this.verseAdapter = jsonAdapter2;
        JsonAdapter<ReferenceDto> jsonAdapter3 = moshi.adapter(ReferenceDto.class, annotationSet, "reference");
        this.referenceAdapter = jsonAdapter3;
    }

    @Override
    public NoteFeedItemDto fromJson(final JsonReader reader) throws IOException{
        // checked exceptions from reading and reflection are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // a cleared bit marks a property with a default value that was read
            int mask0 = -1;
            String text = null;
            String title = null;
            VersePreviewDto verse = null;
            ReferenceDto reference = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // A name not in options is skipped together with its value, so unknown keys
                    // never fail the parse.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        text = this.textAdapter.fromJson(reader);
                        // text must be present and non-null. An explicit JSON null fails here with
                        // unexpectedNull; an absent key fails only after the loop, with
                        // missingProperty. A repeated key overwrites the earlier value.
                        if (text == null) throw Util.unexpectedNull("text", "text", reader);
                    }
                    case 1 -> {
                        title = this.titleAdapter.fromJson(reader);
                        // title is constructor parameter 1, so bit 1 is cleared (-3 is ~2). A JSON
                        // null also clears the bit, so the null is passed explicitly instead of
                        // leaving the default.
                        mask0 = mask0 & -3;
                    }
                    case 2 -> {
                        verse = this.verseAdapter.fromJson(reader);
                        if (verse == null) throw Util.unexpectedNull("verse", "verse", reader);
                    }
                    case 3 -> {
                        reference = this.referenceAdapter.fromJson(reader);
                        // reference is parameter 3, so bit 3 is cleared. With title also read, the
                        // mask is -1 & ~2 & ~8 = -11.
                        mask0 = mask0 & -9;
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // all defaulted properties were read: the primary constructor suffices
            if (mask0 == -11) {
                // The required properties are checked only after endObject, so a missing text or
                // verse is reported once the whole object has been consumed.
                if (text == null) throw Util.missingProperty("text", "text", reader);
                if (verse == null) throw Util.missingProperty("verse", "verse", reader);
                return new NoteFeedItemDto(text, title, verse, reference);
            }
            // Example: JSON holding only text and verse leaves mask0 at -1. Bits 1 and 3 are still
            // set, so this path runs with title and reference null and both marked as not read.
            Constructor<NoteFeedItemDto> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = NoteFeedItemDto.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        VersePreviewDto.class,
                        ReferenceDto.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                );
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "NoteFeedItemDto::class.j\u2026his.constructorRef = it }");
            }
            Object[] constructorArgs = new Object[6];
            if (text == null) throw Util.missingProperty("text", "text", reader);
            constructorArgs[0] = text;
            constructorArgs[1] = title;
            if (verse == null) throw Util.missingProperty("verse", "verse", reader);
            constructorArgs[2] = verse;
            constructorArgs[3] = reference;
            // The mask fills the int parameter, and the last slot fills the marker parameter with
            // null.
            constructorArgs[4] = mask0;
            constructorArgs[5] = null;
            Object instance = constructor.newInstance(constructorArgs);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (NoteFeedItemDto) instance;
        } catch (Throwable thrown) {
            // Exceptions thrown inside the DTO constructor arrive here wrapped by newInstance in
            // InvocationTargetException and are rethrown in that wrapper. rethrow never returns;
            // the throw keyword only satisfies the compiler's flow analysis.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final NoteFeedItemDto value_) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is written even when its value is null; what a null title or reference
        // produces is up to that property's adapter.
        writer.name("text");
        this.textAdapter.toJson(writer, value_.text);
        writer.name("title");
        this.titleAdapter.toJson(writer, value_.title);
        writer.name("verse");
        this.verseAdapter.toJson(writer, value_.verse);
        writer.name("reference");
        this.referenceAdapter.toJson(writer, value_.reference);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteFeedItemDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NoteFeedItemDto)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
