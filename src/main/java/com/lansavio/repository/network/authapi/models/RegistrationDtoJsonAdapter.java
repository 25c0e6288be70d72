/*
 * Converts RegistrationDto to and from a JSON object with keys "name", "email", "password" and
 * "isSolicitable". fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * rejects any field that is null or absent, so a value is built only when all four are present.
 * toJson always writes the four keys in that fixed order, using the same names fromJson matches.
 */
package com.lansavio.repository.network.authapi.models;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;


public final class RegistrationDtoJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter stringAdapter;

    public final JsonAdapter booleanAdapter;

    public RegistrationDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The list order fixes selectName's indexes: name 0, email 1, password 2, isSolicitable 3.
        // The switch cases must match them.
        this.options = JsonReader.Options.of("name", "email", "password", "isSolicitable");
        // One String adapter is shared by the three string fields.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "name");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "isSolicitable");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        // A boxed Boolean lets a missing key (null) be told apart from an explicit false.
        Boolean boolean_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // An unmatched key is not consumed by selectName, so its name and value are
                // skipped here before the default break exits the switch and the loop continues.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    continue;
                case 2:
                    str3 = (String) this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw Util.unexpectedNull("password", "password", reader);
                    }
                    continue;
                case 3:
                    boolean_ = (Boolean) this.booleanAdapter.fromJson(reader);
                    // A JSON null for the flag fails rather than defaulting to false.
                    if (boolean_ == null) {
                        throw Util.unexpectedNull("isSolicitable", "isSolicitable", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Missing fields are reported in declaration order, so only the first absent one among
        // name, email, password and isSolicitable appears in the exception.
        if (str == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (str2 == null) {
            throw Util.missingProperty("email", "email", reader);
        }
        if (str3 == null) {
            throw Util.missingProperty("password", "password", reader);
        }
        if (boolean_ == null) {
            throw Util.missingProperty("isSolicitable", "isSolicitable", reader);
        }
        // booleanValue() is safe here because the null check above has already passed.
        RegistrationDto ret = new RegistrationDto(str, str2, str3, boolean_.booleanValue());
        return ret;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        RegistrationDto value_ = (RegistrationDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException; callers needing null output must wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("email");
        this.stringAdapter.toJson(writer, value_.email);
        writer.name("password");
        this.stringAdapter.toJson(writer, value_.password);
        writer.name("isSolicitable");
        // The primitive flag is boxed for the untyped boolean adapter.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isSolicitable));
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RegistrationDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RegistrationDto)";
    }
}
