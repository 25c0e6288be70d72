/*
 * Reads and writes EventRegistrationDto as a JSON object with four keys. "userStatus" and
 * "registerStartDate" are optional and can be defaulted by the class, while "isOpen" and
 * "registerByDate" are required and non-null. fromJson clears a mask bit for each optional key it
 * reads, the bit position matching the argument index. When both were read it calls the
 * four-argument constructor; otherwise it calls a cached reflective constructor that receives the
 * mask. toJson writes all four keys in declaration order, boxing the primitive isOpen.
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

public final class EventRegistrationDtoJsonAdapter extends JsonAdapter<EventRegistrationDto> {
    /**
     * Option indices 0 to 3 correspond to the switch cases in fromJson and must stay in the same
     * order.
     */
    public final Options options;
    public final JsonAdapter<EventUserRegistrationStatus> userStatusAdapter;
    public final JsonAdapter<Boolean> isOpenAdapter;
    public final JsonAdapter<String> registerStartDateAdapter;
    public final JsonAdapter<String> registerByDateAdapter;
    /**
     * Cached on the first read that lacks an optional key. It is volatile so other threads see it;
     * a race only repeats the lookup.
     */
    public volatile Constructor<EventRegistrationDto> constructorRef;

    public EventRegistrationDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit i stands for constructor argument i: bit 0 for userStatus and bit 2 for
            // registerStartDate. Bits 1 and 3, for the required isOpen and registerByDate, are
            // never cleared.
            int mask0 = -1;
            EventUserRegistrationStatus userStatus = null;
            Boolean isOpen = null;
            String registerStartDate = null;
            String registerByDate = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case 0:
                        userStatus = this.userStatusAdapter.fromJson(reader);
                        // -2 equals ~1, so this clears bit 0. A null userStatus is accepted and
                        // still counts as present.
                        mask0 &= -2;
                        break;
                    case 1:
                        isOpen = this.isOpenAdapter.fromJson(reader);
                        // isOpen is a primitive boolean in the constructor, so a JSON null cannot
                        // be carried and fails here.
                        if (isOpen == null) {
                            throw Util.unexpectedNull("isOpen", "isOpen", reader);
                        }
                        break;
                    case 2:
                        registerStartDate = this.registerStartDateAdapter.fromJson(reader);
                        // -5 equals ~4, so this clears bit 2 for registerStartDate; a JSON null is
                        // kept and counts as present.
                        mask0 &= -5;
                        break;
                    case 3:
                        registerByDate = this.registerByDateAdapter.fromJson(reader);
                        if (registerByDate == null) {
                            throw Util.unexpectedNull("registerByDate", "registerByDate", reader);
                        }
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }

            reader.endObject();
            // -1 & -2 & -5 = -6, so this branch runs only when both optional keys were read.
            // Example: reading only userStatus leaves -2. The direct call is skipped, and the
            // reflective constructor gets mask -2, whose still-set bit 2 asks for the
            // registerStartDate default.
            if (mask0 == -6) {
                if (isOpen == null) {
                    throw Util.missingProperty("isOpen", "isOpen", reader);
                }
                if (registerByDate == null) {
                    throw Util.missingProperty("registerByDate", "registerByDate", reader);
                }
                return new EventRegistrationDto(userStatus, isOpen, registerStartDate, registerByDate);
            } else {
                // Missing values are filled in by the constructor that takes the default mask.
                Constructor<EventRegistrationDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types must match the class's default-arguments constructor
                    // exactly: primitive boolean for isOpen, then the int mask and the marker
                    // type. Any mismatch surfaces as NoSuchMethodException through sneakyThrow.
                    localConstructor = EventRegistrationDto.class.getDeclaredConstructor(EventUserRegistrationStatus.class,
                            Boolean.TYPE, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                }

                Object[] args = new Object[6];
                args[0] = userStatus;
                // The required checks are repeated on this path, so a missing key fails with
                // missingProperty before the reflective call runs.
                if (isOpen == null) {
                    throw Util.missingProperty("isOpen", "isOpen", reader);
                }
                // The unboxed value is reboxed into the Object array, and newInstance unboxes it
                // again for the boolean parameter.
                args[1] = isOpen.booleanValue();
                args[2] = registerStartDate;
                if (registerByDate == null) {
                    throw Util.missingProperty("registerByDate", "registerByDate", reader);
                }
                args[3] = registerByDate;
                // The mask goes in slot 4 so the constructor knows which optional arguments to
                // default; slot 5 is the marker and stays null.
                args[4] = mask0;
                args[5] = null;
                return localConstructor.newInstance(args);
            }
        } catch (Throwable thrown) {
            // Reflective and reader exceptions propagate unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, EventRegistrationDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        EventRegistrationDto nonNullValue = (EventRegistrationDto) Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("userStatus");
        this.userStatusAdapter.toJson(writer, nonNullValue.userStatus);
        writer.name("isOpen");
        // Boxed for the Boolean adapter. All four keys are always written, even when the optional
        // values are null.
        this.isOpenAdapter.toJson(writer, Boolean.valueOf(nonNullValue.isOpen));
        writer.name("registerStartDate");
        this.registerStartDateAdapter.toJson(writer, nonNullValue.registerStartDate);
        writer.name("registerByDate");
        this.registerByDateAdapter.toJson(writer, nonNullValue.registerByDate);
        writer.endObject();
    }

    public String toString() {
        final String name = "GeneratedJsonAdapter(EventRegistrationDto)";
        return name;
    }

    public EventRegistrationDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The order here fixes the selectName indices used by the switch in fromJson.
        options = Options.of(
                new String[]{"userStatus", "isOpen", "registerStartDate", "registerByDate"});
        java.util.Set<java.lang.annotation.Annotation> annotations = Util.NO_ANNOTATIONS;
        JsonAdapter adapter = moshi.adapter(EventUserRegistrationStatus.class, annotations, "userStatus");
        userStatusAdapter = adapter;
        adapter = moshi.adapter(boolean.class, annotations, "isOpen");
        isOpenAdapter = adapter;
        // The two String adapters are fetched separately although they share a type, each with its
        // own field name as lookup context.
        adapter = moshi.adapter(String.class, annotations, "registerStartDate");
        registerStartDateAdapter = adapter;
        adapter = moshi.adapter(String.class, annotations, "registerByDate");
        registerByDateAdapter = adapter;
    }

    // Rethrows reflective exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable; nothing is ever returned.
        throw (T) thrown;
    }
}
