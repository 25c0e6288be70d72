/*
 * Converts between JSON objects and NotificationDto instances using Moshi, covering nine keys from
 * id to kind. The constructor gathers delegate adapters from the Moshi instance and reuses one
 * String adapter for four properties. fromJson sends each recognized key to its delegate and
 * rejects an explicit null for every property except preview. It records in a bitmask whether
 * preview, the only defaulted property, was read. If it was, fromJson calls the nine-argument
 * constructor directly; otherwise it passes the values plus the mask to a constructor found by
 * reflection and cached in constructorRef. toJson writes all nine keys in a fixed order.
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
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class NotificationDtoJsonAdapter extends JsonAdapter<NotificationDto> {
    /**
     * The indices follow this order, id at 0 through kind at 8, and must match the switch cases in
     * fromJson.
     */
    public final Options options = Options.of("id", "isRead", "text", "preview", "createdDate", "destination", "sources", "lansavioUrl", "kind");

    public final JsonAdapter<Long> idAdapter;

    public final JsonAdapter<Boolean> isReadAdapter;

    /**
     * One String adapter serves text, createdDate, lansavioUrl and kind, since they share a type
     * and have no annotations.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Requested with the same type and empty annotation set as stringAdapter but kept as a
     * separate field. Only preview reads go through it, and their results are not null-checked.
     */
    public final JsonAdapter<String> previewAdapter;

    public final JsonAdapter<AccountDto> destinationAdapter;

    public final JsonAdapter<List<AccountDto>> sourcesAdapter;

    /**
     * Filled lazily on the first read that lacks preview. It is volatile so that other threads see
     * the stored constructor; racing first calls each look up the same one.
     */
    public volatile Constructor<NotificationDto> constructorRef;

    public NotificationDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Adapters are requested for primitive long and boolean, to match the primitive id and
        // isRead parameters of the constructor.
        Class<Long> longClass = long.class;
        EmptySet annotationSet = EmptySet.INSTANCE;
        JsonAdapter<Long> jsonAdapter = moshi.adapter(longClass, annotationSet, "id");
        this.idAdapter = jsonAdapter;
        JsonAdapter<Boolean> jsonAdapter1 = moshi.adapter(Boolean.TYPE, annotationSet, "isRead");
        this.isReadAdapter = jsonAdapter1;
        JsonAdapter<String> jsonAdapter2 = moshi.adapter(String.class, annotationSet, "text");
        this.stringAdapter = jsonAdapter2;
        JsonAdapter<String> jsonAdapter3 = moshi.adapter(String.class, annotationSet, "preview");
        this.previewAdapter = jsonAdapter3;
        JsonAdapter<AccountDto> jsonAdapter4 = moshi.adapter(AccountDto.class, annotationSet, "destination");
        this.destinationAdapter = jsonAdapter4;
        // Types.newParameterizedType builds List<AccountDto> so each element is decoded as
        // AccountDto; a raw List.class would lose the element type.
        JsonAdapter<List<AccountDto>> jsonAdapter5 = moshi.adapter(Types.newParameterizedType(List.class, AccountDto.class), annotationSet, "sources");
        this.sourcesAdapter = jsonAdapter5;
    }

    @Override
    public NotificationDto fromJson(final JsonReader reader) throws IOException{
        // checked exceptions from reading and reflection are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // a cleared bit marks a property with a default value that was read
            int mask0 = -1;
            Long id = null;
            Boolean isRead = null;
            String text = null;
            String preview = null;
            String createdDate = null;
            AccountDto destination = null;
            List<AccountDto> sources = null;
            String lansavioUrl = null;
            String kind = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        id = this.idAdapter.fromJson(reader);
                        // Like every property except preview, id throws unexpectedNull on an
                        // explicit JSON null. An absent key is detected only after the loop.
                        if (id == null) throw Util.unexpectedNull("id", "id", reader);
                    }
                    case 1 -> {
                        isRead = this.isReadAdapter.fromJson(reader);
                        if (isRead == null) throw Util.unexpectedNull("isRead", "isRead", reader);
                    }
                    case 2 -> {
                        text = this.stringAdapter.fromJson(reader);
                        if (text == null) throw Util.unexpectedNull("text", "text", reader);
                    }
                    case 3 -> {
                        preview = this.previewAdapter.fromJson(reader);
                        // preview is constructor parameter 3, so bit 3 is cleared: -1 & -9 = -9. A
                        // null preview still clears the bit, so null is passed explicitly instead
                        // of the default.
                        mask0 = mask0 & -9;
                    }
                    case 4 -> {
                        createdDate = this.stringAdapter.fromJson(reader);
                        if (createdDate == null) throw Util.unexpectedNull("createdDate", "createdDate", reader);
                    }
                    case 5 -> {
                        destination = this.destinationAdapter.fromJson(reader);
                        if (destination == null) throw Util.unexpectedNull("destination", "destination", reader);
                    }
                    case 6 -> {
                        // A missing or null sources list is an error here; it is not replaced with
                        // an empty list.
                        sources = this.sourcesAdapter.fromJson(reader);
                        if (sources == null) throw Util.unexpectedNull("sources", "sources", reader);
                    }
                    case 7 -> {
                        lansavioUrl = this.stringAdapter.fromJson(reader);
                        if (lansavioUrl == null) throw Util.unexpectedNull("lansavioUrl", "lansavioUrl", reader);
                    }
                    case 8 -> {
                        kind = this.stringAdapter.fromJson(reader);
                        if (kind == null) throw Util.unexpectedNull("kind", "kind", reader);
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // all defaulted properties were read: the primary constructor suffices
            if (mask0 == -9) {
                // id and isRead are unboxed only after their null checks. Unboxing first would
                // throw NullPointerException instead of a missingProperty error.
                if (id == null) throw Util.missingProperty("id", "id", reader);
                long id0 = id.longValue();
                if (isRead == null) throw Util.missingProperty("isRead", "isRead", reader);
                boolean isRead0 = isRead.booleanValue();
                if (text == null) throw Util.missingProperty("text", "text", reader);
                if (createdDate == null) throw Util.missingProperty("createdDate", "createdDate", reader);
                if (destination == null) throw Util.missingProperty("destination", "destination", reader);
                if (sources == null) throw Util.missingProperty("sources", "sources", reader);
                if (lansavioUrl == null) throw Util.missingProperty("lansavioUrl", "lansavioUrl", reader);
                if (kind == null) throw Util.missingProperty("kind", "kind", reader);
                return new NotificationDto(id0, isRead0, text, preview, createdDate, destination, sources, lansavioUrl, kind);
            } else {
                // Reached only when no preview key was read, which leaves mask0 at -1 with bit 3
                // marking preview as absent.
                Constructor<NotificationDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The lookup lists the nine property types in order, then int for the mask and
                    // the marker type. Any change to NotificationDto's properties must be repeated
                    // here, or getDeclaredConstructor throws NoSuchMethodException.
                    constructor = NotificationDto.class.getDeclaredConstructor(Long.TYPE, Boolean.TYPE, String.class, String.class, String.class, AccountDto.class, List.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NotificationDto::class.j\u2026his.constructorRef = it }");
                }
                Object[] constructorArgs = new Object[11];
                if (id == null) throw Util.missingProperty("id", "id", reader);
                // longValue() is boxed back to Long when stored in the Object array; newInstance
                // unboxes it again for the primitive long parameter. isRead works the same way.
                constructorArgs[0] = id.longValue();
                if (isRead == null) throw Util.missingProperty("isRead", "isRead", reader);
                constructorArgs[1] = isRead.booleanValue();
                if (text == null) throw Util.missingProperty("text", "text", reader);
                constructorArgs[2] = text;
                constructorArgs[3] = preview;
                if (createdDate == null) throw Util.missingProperty("createdDate", "createdDate", reader);
                constructorArgs[4] = createdDate;
                if (destination == null) throw Util.missingProperty("destination", "destination", reader);
                constructorArgs[5] = destination;
                if (sources == null) throw Util.missingProperty("sources", "sources", reader);
                constructorArgs[6] = sources;
                if (lansavioUrl == null) throw Util.missingProperty("lansavioUrl", "lansavioUrl", reader);
                constructorArgs[7] = lansavioUrl;
                if (kind == null) throw Util.missingProperty("kind", "kind", reader);
                constructorArgs[8] = kind;
                // Slot 9 holds the mask, which is -1 on this path, and slot 10 holds null for the
                // marker parameter.
                constructorArgs[9] = mask0;
                constructorArgs[10] = null;
                Object instance = constructor.newInstance(constructorArgs);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (NotificationDto) instance;
            }
        } catch (Throwable thrown) {
            // A failure inside the NotificationDto constructor reaches here wrapped in
            // InvocationTargetException by newInstance and leaves in that wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final NotificationDto value_) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // each helper writes the value, then the next property's name
        this.idAdapter.toJson(writer, value_.id); writer.name("isRead");
        this.isReadAdapter.toJson(writer, value_.isRead); writer.name("text");
        this.stringAdapter.toJson(writer, value_.text);
        writer.name("preview");
        // preview is written through its own adapter even when it is null; what appears for null
        // depends on that adapter.
        this.previewAdapter.toJson(writer, value_.preview);
        writer.name("createdDate");
        this.stringAdapter.toJson(writer, value_.createdDate);
        writer.name("destination");
        this.destinationAdapter.toJson(writer, value_.destination);
        writer.name("sources");
        // sourcesAdapter writes the list as a JSON array, encoding each element through the
        // AccountDto adapter it was built with.
        this.sourcesAdapter.toJson(writer, value_.sources);
        writer.name("lansavioUrl");
        this.stringAdapter.toJson(writer, value_.lansavioUrl);
        writer.name("kind");
        this.stringAdapter.toJson(writer, value_.kind);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NotificationDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NotificationDto)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
