/*
 * Converts UpdateRegistrationAndDeviceRequestDto to and from a JSON object with four optional
 * string keys: name, operatingSystemVersion, notificationToken and applicationVersion. A single
 * String adapter, taken from Moshi in the constructor, reads and writes all four. fromJson clears
 * one mask bit for each key it sees. When all four are present it uses the plain constructor;
 * otherwise it uses the Kotlin default-argument constructor, looked up by reflection once and
 * cached, so that missing keys take their declared defaults. toJson writes every key in a fixed
 * order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class UpdateRegistrationAndDeviceRequestDtoJsonAdapter extends JsonAdapter {
    public final Options options;
    /**
     * Shared by all four properties, since each is a plain string with no qualifier.
     */
    public final JsonAdapter stringAdapter;
    public volatile Constructor constructorRef;
    public UpdateRegistrationAndDeviceRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order gives the indices 0 name, 1 operatingSystemVersion, 2 notificationToken, 3
        // applicationVersion, which match the switch cases and mask bits 0 to 3.
        this.options = Options.of( "name", "operatingSystemVersion", "notificationToken", "applicationVersion");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            String name = null;
            String operatingSystemVersion = null;
            String notificationToken = null;
            String applicationVersion = null;

            // Values are not null-checked, so an explicit JSON null counts as present and reaches
            // the constructor as null; if a key repeats, the last value wins.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        name = (String) this.stringAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        operatingSystemVersion = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        notificationToken = (String) this.stringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        applicationVersion = (String) this.stringAdapter.fromJson(reader);
                        mask &= -9;
                }
            }

            reader.endObject();
            UpdateRegistrationAndDeviceRequestDto result;
            // All four keys clear bits 0 to 3: -1 & -2 & -3 & -5 & -9 = -16. If only name and
            // notificationToken are sent, mask is -1 & -2 & -5 = -6, leaving bits 1 and 3 set, and
            // the else branch runs.
            if (mask == -16) {
                result = new UpdateRegistrationAndDeviceRequestDto(name, operatingSystemVersion, notificationToken, applicationVersion);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                // Volatile null check: the first call that needs defaults looks the constructor
                // up, and later calls reuse it; a race only repeats an equivalent lookup.
                if (localConstructor == null) {
                    localConstructor = UpdateRegistrationAndDeviceRequestDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateRegistrationAndDev\u2026his.constructorRef = it }");
                }

                // Set bits select the parameters to default, so with mask -6
                // operatingSystemVersion and applicationVersion take their defaults and the nulls
                // passed for them are ignored; the final null fills the marker parameter.
                Object newInstance = localConstructor.newInstance(name, operatingSystemVersion, notificationToken, applicationVersion, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateRegistrationAndDeviceRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Lets reflective exceptions such as InstantiationException leave fromJson unwrapped
            // despite its IOException-only signature.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException{
        UpdateRegistrationAndDeviceRequestDto value_ = (UpdateRegistrationAndDeviceRequestDto)value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // A null field is passed to the adapter as null; whether the key is then written depends
        // on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("operatingSystemVersion");
        this.stringAdapter.toJson(writer, value_.operatingSystemVersion);
        writer.name("notificationToken");
        this.stringAdapter.toJson(writer, value_.notificationToken);
        writer.name("applicationVersion");
        this.stringAdapter.toJson(writer, value_.applicationVersion);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateRegistrationAndDeviceRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
