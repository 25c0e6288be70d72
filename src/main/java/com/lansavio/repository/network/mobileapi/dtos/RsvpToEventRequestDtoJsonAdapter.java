/*
 * Moshi adapter mapping RsvpToEventRequestDto to a JSON object with a required attendingStatus and
 * optional occurrenceDate and guestCount. fromJson fails on a null or absent attendingStatus and
 * tracks the two optional keys in a bit mask. It calls the three-argument constructor when both
 * optional keys appeared. When either is missing, it calls the reflective defaults constructor,
 * which is cached in constructorRef. toJson writes all three keys in table order.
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

public final class RsvpToEventRequestDtoJsonAdapter extends JsonAdapter {

    /**
     * Index n in this table is case n in fromJson. The optional keys at indexes 1 and 2 use mask
     * bits 2 and 4.
     */
    public final  Options options;

   public final  JsonAdapter attendingStatusAdapter;

    public final  JsonAdapter occurrenceDateAdapter;

   public final  JsonAdapter guestCountAdapter;

    /**
     * Set by the first read that needs the defaults constructor; volatile so other threads see the
     * cached value.
     */
    public volatile Constructor constructorRef;

    public RsvpToEventRequestDtoJsonAdapter( Moshi moshi) {
       Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options= Options.of("attendingStatus", "occurrenceDate", "guestCount");
     
        this.attendingStatusAdapter = moshi.adapter(EventAttendanceStatus.class, Util.NO_ANNOTATIONS, "attendingStatus");
        this.occurrenceDateAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "occurrenceDate");
        this.guestCountAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "guestCount");
    
    }



    @Override public Object fromJson(JsonReader reader)  {
        try {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        EventAttendanceStatus attendingStatus = null;
        String occurrenceDate = null;
        Integer guestCount = null;
        // A cleared bit marks an optional property that was present in the JSON.
        int mask0 = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:


                    // Unknown keys are skipped along with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:

                    // attendingStatus is required, so bit 1 of the mask is never cleared; an
                    // explicit JSON null fails here.
                    attendingStatus = (EventAttendanceStatus) this.attendingStatusAdapter.fromJson(reader);
                    if (attendingStatus == null) {
                        throw Util.unexpectedNull("attendingStatus", "attendingStatus", reader);
                    }
                    break;
                case 1:
                    occurrenceDate = (String) this.occurrenceDateAdapter.fromJson(reader);
                    // occurrenceDate is index 1, hence bit 2. A JSON null still clears the bit,
                    // and the null is passed through instead of the default.
                    mask0 &= ~2;
                    break;
                case 2:
                    guestCount = (Integer) this.guestCountAdapter.fromJson(reader);
                    mask0 &= ~4;
                    break;

            }
        }
        reader.endObject();

        Constructor<RsvpToEventRequestDto> constructorLV;
        RsvpToEventRequestDto instance;
        // Worked number: clearing bits 2 and 4 from -1 gives -1 - 6 = -7, so both optional keys
        // were seen.
        if (mask0 == -7) {
            if (attendingStatus == null) {
                throw Util.missingProperty("attendingStatus", "attendingStatus", reader);
            }
            instance = new RsvpToEventRequestDto(attendingStatus, occurrenceDate, guestCount);
        } else {
            // Example: a body with only attendingStatus and guestCount ends with mask0 = -1 - 4 =
            // -5, so occurrenceDate gets its constructor default.
            constructorLV = this.constructorRef;
            if (constructorLV == null) {
                
                // Defaults-constructor signature: the three properties, the int mask, then the
                // marker class, which must match a declared constructor or the lookup throws.
                Class[] clsArr = new Class[5];
                clsArr[0] = EventAttendanceStatus.class;
                clsArr[1] = String.class;

                clsArr[2] = Integer.class;
                clsArr[3] = Integer.TYPE;
                clsArr[4] = Util.DEFAULT_CONSTRUCTOR_MARKER;
              
              
                Constructor it = RsvpToEventRequestDto.class.getDeclaredConstructor(clsArr);
                this.constructorRef = it;
             
                Intrinsics.checkNotNullExpressionValue(it, "RsvpToEventRequestDto::c…his.constructorRef = it }");
                constructorLV = it;
            }

            Object[] objArr = new Object[5];
            // Repeated because this branch does not pass through the check above.
            if (attendingStatus == null) {
                throw Util.missingProperty("attendingStatus", "attendingStatus", reader);
            }
            objArr[0] = attendingStatus;
            objArr[1] = occurrenceDate;
            objArr[2] = guestCount;
            // Set bits select defaults for the matching parameters; the last argument is the null
            // marker.
            objArr[3] = mask0;
            objArr[4] = null;

            instance = constructorLV.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
        }
        return instance;
        } catch (Throwable thrown) {
            // Any failure, including Moshi data errors and reflection exceptions, is passed
            // through rethrow unchanged.
            throw rethrow(thrown);
        }
    }




    /**
     * Writes all three keys in options order. A null DTO is rejected by requireNonNull.
     */
    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        RsvpToEventRequestDto value_ = (RsvpToEventRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("attendingStatus");
        this.attendingStatusAdapter.toJson(writer, value_.attendingStatus);

        writer.name("occurrenceDate");
        this.occurrenceDateAdapter.toJson(writer, value_.occurrenceDate);

        writer.name("guestCount");
       this.guestCountAdapter.toJson(writer, value_.guestCount);

        writer.endObject();
    }

    /**
     * Fixed label naming the target type, for diagnostics.
     */
    public String toString() {
        return "GeneratedJsonAdapter(RsvpToEventRequestDto)";
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets checked exceptions escape without a throws
        // clause. The RuntimeException return type allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
   
}
