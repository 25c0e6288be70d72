/*
 * Converts CalendarItemDto to and from a JSON object with fourteen named properties, using
 * adapters obtained from a Moshi instance. fromJson reads names in any order. It rejects a JSON
 * null or an absent value for id, title, start, end and allDay, and records in an int bitmask
 * which of the other nine properties appeared. When all nine appeared it calls the public
 * constructor directly. Otherwise it calls a reflectively found constructor that also takes the
 * mask, cached in a volatile field after the first lookup. toJson writes every property in a fixed
 * order through the same adapters.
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

public final class CalendarItemDtoJsonAdapter extends JsonAdapter<CalendarItemDto> {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 13 in fromJson
     * depend on this order. Adding or moving a name needs the switch cases and mask bits changed
     * to match.
     */
    public final Options options;
    /**
     * Shared by id, title, start and end, whose JSON nulls fromJson turns into errors.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Shared by location, locationAddress, description, videoUrl and phoneNumber, all of which
     * accept null.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter nullableRecurrenceDtoAdapter;
    public final JsonAdapter nullableCroppedAmberImageDtoAdapter;
    public final JsonAdapter nullableRsvpDtoAdapter;
    public final JsonAdapter nullableEventRegistrationDtoAdapter;
    /**
     * Holds the mask-taking constructor once fromJson first needs it. It is volatile so other
     * threads see the stored reference; concurrent first calls at worst look it up more than once.
     */
    public volatile Constructor constructorRef;

    public CalendarItemDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = Options.of("id", "title", "start", "end", "allDay", "location", "locationAddress", "recurrence", "description", "coverPhoto", "videoUrl", "phoneNumber", "rsvp", "registration");
        // The empty set means no adapter is requested with qualifier annotations. The last
        // argument of each call names the property for Moshi's error messages.
        EmptySet set = EmptySet.INSTANCE;
        stringAdapter = moshi.adapter(String.class, set, "id");
        booleanAdapter = moshi.adapter(boolean.class, set, "allDay");
        nullableStringAdapter = moshi.adapter(String.class, set, "location");
        nullableRecurrenceDtoAdapter = moshi.adapter(RecurrenceDto.class, set, "recurrence");
        nullableCroppedAmberImageDtoAdapter = moshi.adapter(CroppedAmberImageDto.class, set, "coverPhoto");
        nullableRsvpDtoAdapter = moshi.adapter(RsvpDto.class, set, "rsvp");
        nullableEventRegistrationDtoAdapter = moshi.adapter(EventRegistrationDto.class, set, "registration");
    }

    @Override
    public CalendarItemDto fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All 32 bits start set. Each optional property found clears the bit equal to its
            // index, bits 5 to 13, so a bit still set afterwards marks a property the JSON never
            // supplied.
            int mask = -1;
            Boolean allDay = null;
            String id = null;
            String title = null;
            String start = null;
            String end = null;
            String location = null;
            String locationAddress = null;
            RecurrenceDto recurrence = null;
            String description = null;
            CroppedAmberImageDto coverPhoto = null;
            String videoUrl = null;
            String phoneNumber = null;
            RsvpDto rsvp = null;
            EventRegistrationDto registration = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // selectName returns -1 for names not in options. Both the name and its whole
                    // value are skipped, so unknown properties are ignored rather than rejected.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        id = (String) this.stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null for a required property fails here with
                        // unexpectedNull. Absence is caught only after the loop, with
                        // missingProperty.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        break;
                    case 1:
                        title = (String) this.stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", jsonReader);
                        }
                        break;
                    case 2:
                        start = (String) this.stringAdapter.fromJson(jsonReader);
                        if (start == null) {
                            throw Util.unexpectedNull("start", "start", jsonReader);
                        }
                        break;
                    case 3:
                        end = (String) this.stringAdapter.fromJson(jsonReader);
                        if (end == null) {
                            throw Util.unexpectedNull("end", "end", jsonReader);
                        }
                        break;
                    case 4:
                        allDay = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (allDay == null) {
                            throw Util.unexpectedNull("allDay", "allDay", jsonReader);
                        }
                        break;
                    case 5:
                        location = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -33 is ~32, clearing bit 5. Each later case clears the bit matching its
                        // index, from -65 (~64, bit 6) up to -8193 (~8192, bit 13). A JSON null
                        // still counts as present.
                        mask &= -33;
                        break;
                    case 6:
                        locationAddress = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        recurrence = (RecurrenceDto) this.nullableRecurrenceDtoAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        description = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        break;
                    case 9:
                        coverPhoto = (CroppedAmberImageDto) this.nullableCroppedAmberImageDtoAdapter.fromJson(jsonReader);
                        mask &= -513;
                        break;
                    case 10:
                        videoUrl = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        phoneNumber = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        rsvp = (RsvpDto) this.nullableRsvpDtoAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        registration = (EventRegistrationDto) this.nullableEventRegistrationDtoAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -16353 is -1 with bits 5 to 13 cleared (32+64+...+8192 = 16352), so this branch runs
            // only when all nine optional names appeared. If videoUrl alone is absent, bit 10
            // stays set and mask is -15329, so the reflective path below lets the constructor
            // supply that default.
            if (mask == -16353) {
                // A missing name leaves the local null without ever reaching the in-loop check, so
                // required fields are checked again here.
                if (id == null) {
                    throw Util.missingProperty("id", "id", jsonReader);
                }
                if (title == null) {
                    throw Util.missingProperty("title", "title", jsonReader);
                }
                if (start == null) {
                    throw Util.missingProperty("start", "start", jsonReader);
                }
                if (end == null) {
                    throw Util.missingProperty("end", "end", jsonReader);
                }
                if (allDay == null) {
                    throw Util.missingProperty("allDay", "allDay", jsonReader);
                }
                return new CalendarItemDto(id, title, start, end, allDay.booleanValue(), location, locationAddress, recurrence, description, coverPhoto, videoUrl, phoneNumber, rsvp, registration);
            } else {
                Constructor<CalendarItemDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types follow the fourteen properties in options order, then the
                    // int mask and the DEFAULT_CONSTRUCTOR_MARKER type.
                    constructor = CalendarItemDto.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class, RecurrenceDto.class, String.class, CroppedAmberImageDto.class, String.class, String.class, RsvpDto.class, EventRegistrationDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CalendarItemDto::class.j\u2026his.constructorRef = it }");
                }
                // Sixteen slots: indices 0 to 13 hold the properties in constructor order, 14
                // holds the mask and 15 the marker argument.
                Object[] args = new Object[16];
                if (id == null) {
                    throw Util.missingProperty("id", "id", jsonReader);
                }
                args[0] = id;
                if (title == null) {
                    throw Util.missingProperty("title", "title", jsonReader);
                }
                args[1] = title;
                if (start == null) {
                    throw Util.missingProperty("start", "start", jsonReader);
                }
                args[2] = start;
                if (end == null) {
                    throw Util.missingProperty("end", "end", jsonReader);
                }
                args[3] = end;
                if (allDay == null) {
                    throw Util.missingProperty("allDay", "allDay", jsonReader);
                }
                // newInstance unboxes this Boolean into the primitive boolean parameter.
                args[4] = allDay;
                args[5] = location;
                args[6] = locationAddress;
                args[7] = recurrence;
                args[8] = description;
                args[9] = coverPhoto;
                args[10] = videoUrl;
                args[11] = phoneNumber;
                args[12] = rsvp;
                args[13] = registration;
                // Bits still set tell the constructor which parameters take their declared
                // defaults, so for an absent optional property the default is used instead of this
                // null argument.
                args[14] = Integer.valueOf(mask);
                args[15] = null;
                CalendarItemDto newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable undeclared) {
            // Everything thrown above passes through unchanged and undeclared. That includes
            // JsonDataException from the null and missing checks, IOException from the reader, and
            // reflection exceptions such as InvocationTargetException from newInstance.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CalendarItemDto calendarItemDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null object is refused here rather than written as JSON null.
        if (calendarItemDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All fourteen names are written in options order. Null values go to the nullable
        // adapters, and whether those names then appear in the output follows the writer's
        // serializeNulls setting.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, calendarItemDto.id);
        writer.name("title");
        this.stringAdapter.toJson(writer, calendarItemDto.title);
        writer.name("start");
        this.stringAdapter.toJson(writer, calendarItemDto.start);
        writer.name("end");
        this.stringAdapter.toJson(writer, calendarItemDto.end);
        writer.name("allDay");
        // allDay goes through booleanAdapter. The next name, location, is written on this same
        // line, and its value comes from the following statement.
        this.booleanAdapter.toJson(writer, calendarItemDto.allDay); writer.name("location");
        this.nullableStringAdapter.toJson(writer, calendarItemDto.location);
        writer.name("locationAddress");
        this.nullableStringAdapter.toJson(writer, calendarItemDto.locationAddress);
        writer.name("recurrence");
        this.nullableRecurrenceDtoAdapter.toJson(writer, calendarItemDto.recurrence);
        writer.name("description");
        this.nullableStringAdapter.toJson(writer, calendarItemDto.description);
        writer.name("coverPhoto");
        this.nullableCroppedAmberImageDtoAdapter.toJson(writer, calendarItemDto.coverPhoto);
        writer.name("videoUrl");
        this.nullableStringAdapter.toJson(writer, calendarItemDto.videoUrl);
        writer.name("phoneNumber");
        this.nullableStringAdapter.toJson(writer, calendarItemDto.phoneNumber);
        writer.name("rsvp");
        this.nullableRsvpDtoAdapter.toJson(writer, calendarItemDto.rsvp);
        writer.name("registration");
        this.nullableEventRegistrationDtoAdapter.toJson(writer, calendarItemDto.registration);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CalendarItemDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CalendarItemDto)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
