/*
 * Moshi adapter mapping RsvpDto to a JSON object with the keys attendingStatus, guestCount,
 * respondByDate and allowGuests. fromJson reads whichever keys appear, requires a non-null
 * allowGuests, and records in a bit mask which of the three nullable properties were present. If
 * all three were present it calls the four-argument constructor. Otherwise it calls, through
 * reflection, the defaults constructor that takes the mask, looking it up once and caching it in
 * constructorRef. toJson writes all four keys in a fixed order.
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

public final class RsvpDtoJsonAdapter extends JsonAdapter {

    /**
     * Index n in this table is case n in fromJson and, for the first three names, also mask bit 1
     * << n.
     */
    public final  Options options;

    public final  JsonAdapter attendingStatusAdapter;

    public final  JsonAdapter guestCountAdapter;

    public final  JsonAdapter respondByDateAdapter;

    public final  JsonAdapter allowGuestsAdapter;



    /**
     * Filled on the first read that misses an optional key. Volatile publication makes the cached
     * constructor visible to other threads, and a race only repeats the same lookup.
     */
    public volatile Constructor constructorRef;

    public RsvpDtoJsonAdapter( Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("attendingStatus", "guestCount", "respondByDate", "allowGuests");

        this.attendingStatusAdapter = moshi.adapter(EventAttendanceStatus.class, Util.NO_ANNOTATIONS, "attendingStatus");
        this.guestCountAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "guestCount");
        this.respondByDateAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "respondByDate");
        this.allowGuestsAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "allowGuests");

    }


    @Override public Object fromJson(JsonReader reader)  {
        try {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        EventAttendanceStatus attendingStatus = null;
        Integer guestCount = null;
        String respondByDate = null;
        Boolean allowGuests = null;

        // A cleared bit marks an optional property that was present in the JSON.
        int mask0 = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys and their values are ignored.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    attendingStatus = (EventAttendanceStatus) this.attendingStatusAdapter.fromJson(reader);
                    // A key that is present clears its bit even when its value is JSON null, so
                    // the explicit null replaces the default.
                    mask0 &= ~1;
                    break;
                case 1:
                    guestCount = (Integer) this.guestCountAdapter.fromJson(reader);
                    mask0 &= ~2;
                    break;
                case 2:
                    respondByDate = (String) this.respondByDateAdapter.fromJson(reader);
                    mask0 &= ~4;
                    break;
                case 3:
                    // allowGuests is required and has no mask bit; an explicit null fails
                    // immediately.
                    allowGuests = (Boolean) this.allowGuestsAdapter.fromJson(reader);

                    if (allowGuests == null) {
                        throw Util.unexpectedNull("allowGuests", "allowGuests", reader);
                    }

                    break;


            }
        }
        reader.endObject();

        Constructor<RsvpDto> constructorLV;
        RsvpDto instance;

        // Worked number: clearing bits 1, 2 and 4 from -1 gives -1 - 7 = -8, meaning all three
        // optional keys were seen.
        if (mask0 == -8) {
            if (allowGuests == null) {
                throw Util.missingProperty("allowGuests", "allowGuests", reader);
            }
            boolean allowGuestsValue = allowGuests;
            instance = new RsvpDto(attendingStatus, guestCount, respondByDate, allowGuestsValue);
        } else {
            // Example: JSON with only allowGuests leaves mask0 at -1, so every optional parameter
            // takes its default. JSON missing only guestCount gives -1 - 5 = -6.
            constructorLV = this.constructorRef;
            if (constructorLV == null) {

                // Signature of the defaults constructor: the four properties, then the int mask
                // and the marker class. If it does not match a declared RsvpDto constructor,
                // getDeclaredConstructor throws.
                Class[] clsArr = new Class[6];
                clsArr[0] = EventAttendanceStatus.class;
                clsArr[1] = Integer.class;

                clsArr[2] = String.class;

                clsArr[3] = Boolean.TYPE;
                clsArr[4] = Integer.TYPE;
                clsArr[5] = Util.DEFAULT_CONSTRUCTOR_MARKER;


                Constructor it = RsvpDto.class.getDeclaredConstructor(clsArr);
                this.constructorRef = it;

                Intrinsics.checkNotNullExpressionValue(it, "RsvpDto::class.java.getD…his.constructorRef = it }");
                constructorLV = it;
            }

            Object[] objArr = new Object[6];
            objArr[0] = attendingStatus;
            objArr[1] = guestCount;
            objArr[2] = respondByDate;

            // Checked again because this branch skips the check above; an absent allowGuests fails
            // as a missing property.
            if (allowGuests == null) {
                throw Util.missingProperty("allowGuests", "allowGuests", reader);
            }
            objArr[3] = allowGuests.booleanValue();
            // Set bits tell the constructor which parameters to replace with defaults. The last
            // slot is the null marker, which only selects the signature.
            objArr[4] = mask0;
            objArr[5] = null;

            instance = constructorLV.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
        }
        return instance;
        } catch (Throwable thrown) {
            // Every failure, including Moshi data errors and reflection exceptions, leaves the
            // method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }






    /**
     * Writes every key, including nullable ones, in options order. A null RsvpDto is rejected by
     * requireNonNull instead of being written as JSON null.
     */
    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        RsvpDto value_ = (RsvpDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("attendingStatus");
        this.attendingStatusAdapter.toJson(writer, value_.attendingStatus);

        writer.name("guestCount");
        this.guestCountAdapter.toJson(writer, value_.guestCount);

        writer.name("respondByDate");
        this.respondByDateAdapter.toJson(writer, value_.respondByDate);

        writer.name("allowGuests");
        this.allowGuestsAdapter.toJson(writer, value_.allowGuests);

        writer.endObject();
    }


    /**
     * Fixed label naming the target type, for diagnostics.
     */
    public String toString() {
        return "GeneratedJsonAdapter(RsvpDto)";
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets checked exceptions escape without a throws
        // clause. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
