/*
 * Maps a JSON object with optional "unreadMessages" and "newNotifications" integer properties to
 * GetCountsResponseDto and back, sharing one Integer adapter for both values. fromJson clears one
 * bit of a mask for each property it sees. If both were seen it calls the two-argument
 * constructor. Otherwise it passes the mask to a default-argument constructor, found by reflection
 * and cached in the constructor field, so absent properties take their defaults. toJson writes
 * both keys on every call.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class GetCountsResponseDtoJsonAdapter extends JsonAdapter {
    /**
     * The adapter is built for boxed Integer, not int, so a single instance can carry a null value
     * for either property.
     */
    public final JsonAdapter countAdapter;
    /**
     * selectName gives 0 for unreadMessages, 1 for newNotifications and -1 for any other name.
     */
    public final Options options = Options.of("unreadMessages", "newNotifications");
    /**
     * Null until the first object that lacks a property; volatile, so the cached constructor is
     * visible across threads.
     */
    public volatile Constructor<GetCountsResponseDto> constructor;

    public GetCountsResponseDtoJsonAdapter(Moshi moshi) {
        countAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "unreadMessages");
    }

    @Override
    public Object fromJson(final JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // One bit per property; a bit is cleared when the property is present.
            int mask = -1;
            Integer unreadMessages = null;
            Integer newNotifications = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        unreadMessages = (Integer) countAdapter.fromJson(reader);
                        // Clears bit 0, leaving the mask at -2 if this is the first property seen;
                        // a JSON null still counts as present.
                        mask = (mask &= 0xFFFFFFFE);
                        break;
                    }
                    case 1: {
                        newNotifications = (Integer) countAdapter.fromJson(reader);
                        // Clears bit 1 for newNotifications.
                        mask = (mask &= 0xFFFFFFFD);
                        break;
                    }
                }
            }
            reader.endObject();
            Object instance;
            // -4 has bits 0 and 1 cleared, meaning both keys appeared: -1 & 0xFFFFFFFE &
            // 0xFFFFFFFD = -4. The order in which the keys arrive does not change the result.
            if (mask == -4) {
                instance = new GetCountsResponseDto(unreadMessages, newNotifications);
            } else {
                // Missing properties fall back to the constructor's defaults.
                Constructor<GetCountsResponseDto> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The lookup needs the two Integer properties, the int mask and the marker
                    // type to find the default-argument constructor.
                    localConstructor = GetCountsResponseDto.class.getDeclaredConstructor(Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "GetCountsResponseDto::cl\u2026his.constructorRef = it }");
                }
                // Example: with only unreadMessages present the mask is -2, so bit 1 is still set
                // and newNotifications takes its default while unreadMessages keeps the parsed
                // value. An empty object passes -1, and both properties are defaulted.
                instance = localConstructor.newInstance(unreadMessages, newNotifications, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            }
            return instance;
        } catch (Throwable thrown) {
            // Reflective checked exceptions and IOExceptions are rethrown as they are, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException{
        GetCountsResponseDto value = (GetCountsResponseDto) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("unreadMessages");
        // Each count is passed to the shared Integer adapter as stored, null included.
        countAdapter.toJson(writer, value.unreadMessages);
        writer.name("newNotifications");
        countAdapter.toJson(writer, value.newNotifications);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(35);

        // Produces "GeneratedJsonAdapter(GetCountsResponseDto)".
        sb.append("GeneratedJsonAdapter(");
        sb.append("GetCountsResponseDto");
        sb.append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape a method that declares none.
        throw (T) thrown;
    }
}
