/*
 * Moshi adapter that reads and writes ResetPasswordRequestDto as a JSON object with one required
 * string key, email. fromJson ignores unknown keys and builds the DTO through its constructor
 * directly, because with no optional properties it needs no mask or reflective constructor. toJson
 * writes the single key.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ResetPasswordRequestDtoJsonAdapter extends JsonAdapter {

    /**
     * Key table for selectName; email is index 0.
     */
    public final  Options options;

   public final  JsonAdapter emailAdapter;


    public ResetPasswordRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("email");
      
        this.emailAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "email");


    }




    @Override public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String email = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys and their values are skipped.
                case -1:


                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:

                   email = (String) this.emailAdapter.fromJson(reader);

                    // An explicit JSON null fails here at once. An absent key leaves email null,
                    // and that fails after endObject as a missing property. A duplicate key keeps
                    // the last value.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }

                    break;

            }
        }
        reader.endObject();

        if(email == null) {
            throw Util.missingProperty("email", "email", reader);
        } else {
             return new ResetPasswordRequestDto(email);
        }
    }

 
    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        ResetPasswordRequestDto value_ = (ResetPasswordRequestDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; callers that want JSON null must wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("email");
        this.emailAdapter.toJson(writer, value_.email);
      

        writer.endObject();
    }


    /**
     * Fixed label naming the target type, for diagnostics.
     */
    public String toString() {
        return "GeneratedJsonAdapter(ResetPasswordRequestDto)";
    }

}
