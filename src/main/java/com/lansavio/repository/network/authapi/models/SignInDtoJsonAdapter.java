/*
 * Converts SignInDto to and from a JSON object with string keys "email" and "password". fromJson
 * accepts the keys in any order, skips unknown ones, and throws when either is null or absent, so
 * a value is built only from complete input. toJson writes the same two keys back, so its output
 * can be read again by fromJson.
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


public final class SignInDtoJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter stringAdapter;

    public SignInDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // "email" maps to index 0 and "password" to index 1; the switch cases depend on this
        // order.
        this.options = JsonReader.Options.of("email", "password");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "email");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        // If a key repeats, its later value replaces the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // For an unknown key, the name must be skipped before the value, because
                // selectName leaves an unmatched name unread. The default break then ends only the
                // switch, not the loop.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once instead of being left to look like
                    // a missing key.
                    if (str == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("password", "password", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Presence is checked after endObject; email is tested first, so input lacking both fields
        // reports email.
        if (str == null) {
            throw Util.missingProperty("email", "email", reader);
        }
        if (str2 == null) {
            throw Util.missingProperty("password", "password", reader);
        }
        SignInDto ret = new SignInDto(str, str2);
        return ret;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        SignInDto value_ = (SignInDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException; callers needing null output must wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written as email, then password, the names fromJson expects.
        writer.name("email");
        this.stringAdapter.toJson(writer, value_.email);
        writer.name("password");
        this.stringAdapter.toJson(writer, value_.password);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(SignInDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(SignInDto)";
    }
}
