/*
 * Reads and writes AuthenticatedUser as a JSON object with a numeric "userId" and a nested
 * "accessCredentials" object. The nested value is handed to the adapter that Moshi returns for
 * AccessCredentials, so its validation rules apply inside this object. fromJson gathers both
 * fields in any key order, then rejects an absent or null field before it builds the instance.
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


public final class AuthenticatedUserJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter longAdapter;
    public final JsonAdapter accessCredentialsAdapter;

    public AuthenticatedUserJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "userId" and index 1 is "accessCredentials"; the second JSON name differs
        // from the Java field credentials.
        this.options = JsonReader.Options.of("userId", "accessCredentials");
        this.longAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "userId");
        this.accessCredentialsAdapter = moshi.adapter(AccessCredentials.class, Util.NO_ANNOTATIONS, "credentials");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A boxed Long is used so that a missing key (null) can be told apart from a real id of 0.
        Long userId = null;
        AccessCredentials credentials = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // An unknown key is skipped by name and value; the default break then leaves only
                // the switch, and the loop reads the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                default:
                    break;
                case 0:
                    userId = (Long) this.longAdapter.fromJson(reader);
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader);
                    }
                    continue;
                case 1:
                    credentials = (AccessCredentials) this.accessCredentialsAdapter.fromJson(reader);
                    if (credentials == null) {
                        // Error messages give both the property name and the JSON key, so a reader
                        // can match them to either form.
                        throw Util.unexpectedNull("credentials", "accessCredentials", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader);
        }
        // Unboxing happens only after the null check above, so it cannot throw
        // NullPointerException.
        long l = userId;
        if (credentials == null) {
            throw Util.missingProperty("credentials", "accessCredentials", reader);
        }
        AuthenticatedUser ret = new AuthenticatedUser(l, credentials);
        return ret;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AuthenticatedUser value_ = (AuthenticatedUser) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("userId");
        // The primitive is boxed because the long adapter is reached through the untyped
        // JsonAdapter interface.
        this.longAdapter.toJson(writer, Long.valueOf(value_.userId));
        writer.name("accessCredentials");
        // Written under "accessCredentials", the same key fromJson matches, so output round-trips.
        this.accessCredentialsAdapter.toJson(writer, value_.credentials);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AuthenticatedUser)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AuthenticatedUser)";
    }
}
