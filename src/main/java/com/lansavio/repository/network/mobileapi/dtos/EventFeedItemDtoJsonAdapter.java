/*
 * Reads and writes EventFeedItemDto as a JSON object with an optional "permission" and a required,
 * non-null "details". fromJson tracks in _oFlags whether "permission" appeared. If it did, the
 * two-argument constructor is called directly. Otherwise a constructor that also takes the flags
 * and a marker is looked up once, cached in constructorRef and called reflectively so the class
 * supplies its default. Unknown keys are skipped, and toJson writes both keys.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class EventFeedItemDtoJsonAdapter extends JsonAdapter<EventFeedItemDto> {

    public final Options options;
    public final JsonAdapter<PostPermissionDto> permissionAdapter;
    public final JsonAdapter<CalendarItemDto> detailsAdapter;
    /**
     * Set on the first read that lacks "permission". It is volatile so the cached reference is
     * visible across threads; a race only repeats the lookup.
     */
    public volatile Constructor<EventFeedItemDto> constructorRef;

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(EventFeedItemDto)";
        return result;
    }

    @Override
    public EventFeedItemDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit 0 cleared means "permission" was read. Only "permission" has a bit, because
            // "details" is required and has no default path.
            int _oFlags = -1;
            PostPermissionDto permission = null;
            CalendarItemDto details = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        // No null check: a JSON null permission is accepted and still counts as
                        // present.
                        permission = this.permissionAdapter.fromJson(reader);
                        _oFlags &= ~1;
                        break;
                    case 1:
                        details = this.detailsAdapter.fromJson(reader);
                        // A JSON null "details" fails immediately with unexpectedNull, whichever
                        // branch would follow.
                        if (details == null) {
                            throw Util.unexpectedNull("details", "details", reader);
                        }
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
            // Example: an object with both keys gives -1 & ~1 = -2 and a direct call, while one
            // with only "details" keeps -1 and takes the reflective path.
            if (_oFlags == -2) {
                if (details == null) {
                    throw Util.missingProperty("details", "details", reader);
                } else {
                    return new EventFeedItemDto(permission, details);
                }
            } else {
                // Missing values are filled in by the constructor that takes the default mask.
                Constructor<EventFeedItemDto> _oConstructor = this.constructorRef;
                if (_oConstructor == null) {
                    _oConstructor = EventFeedItemDto.class.getDeclaredConstructor(PostPermissionDto.class, CalendarItemDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = _oConstructor;
                }

                Object[] args = new Object[4];
                args[0] = permission;
                // The missing-details check is repeated on this path, after the constructor
                // lookup, so an absent "details" fails with missingProperty before newInstance
                // runs.
                if (details == null) {
                    throw Util.missingProperty("details", "details", reader);
                } else {
                    args[1] = details;
                    // The flags go in slot 2, where a set bit 0 asks for the default permission;
                    // slot 3 is the marker parameter and is passed as null.
                    args[2] = _oFlags;
                    args[3] = null;
                    return _oConstructor.newInstance(args);
                }
            }
        } catch (Throwable thrown) {
            // Reflective and reader exceptions propagate unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, EventFeedItemDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        EventFeedItemDto nonNullValue = (EventFeedItemDto) Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("permission");
        this.permissionAdapter.toJson(writer, nonNullValue.permission);
        writer.name("details");
        this.detailsAdapter.toJson(writer, nonNullValue.details);
        writer.endObject();
    }

    public EventFeedItemDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("permission", "details");
        this.permissionAdapter = moshi.adapter(PostPermissionDto.class, Util.NO_ANNOTATIONS, "permission");
        this.detailsAdapter = moshi.adapter(CalendarItemDto.class, Util.NO_ANNOTATIONS, "details");
    }

    // Rethrows reflective exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable; nothing is ever returned.
        throw (T) thrown;
    }
}
