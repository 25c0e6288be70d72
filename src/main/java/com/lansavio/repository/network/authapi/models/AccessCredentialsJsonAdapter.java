/*
 * Converts AccessCredentials to and from a JSON object with string fields "token" and "secret".
 * fromJson walks the object's keys in any order, keeps the matched values in locals, and builds
 * the instance only after the closing brace, once both are known to be present and non-null.
 * toJson writes the same two keys back, so the output can be read again by fromJson.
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


public final class AccessCredentialsJsonAdapter extends JsonAdapter {

    /**
     * Each name's position is the index that selectName returns: "token" is 0 and "secret" is 1,
     * so the switch cases in fromJson must follow this order.
     */
    public final JsonReader.Options options;
    /**
     * A single String adapter serves both fields because they share a type.
     */
    public final JsonAdapter stringAdapter;

    public AccessCredentialsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("token", "secret");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "token");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // -1 means the key is not in options. selectName does not consume an unmatched
                // name, so skipName and then skipValue drop the pair, and control falls into the
                // default break, which exits only the switch while the loop goes on.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                default:
                    break;
                case 0:
                    str = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once with a JsonDataException rather
                    // than being stored, since the local would then look the same as an absent
                    // key.
                    if (str == null) {
                        throw Util.unexpectedNull("token", "token", reader);
                    }
                    continue;
                case 1:
                    str2 = (String) this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("secret", "secret", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Absence is checked only after the whole object is read; token is tested first, so an
        // object lacking both keys reports token.
        if (str == null) {
            throw Util.missingProperty("token", "token", reader);
        }
        if (str2 == null) {
            throw Util.missingProperty("secret", "secret", reader);
        }
        return new AccessCredentials(str, str2);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        AccessCredentials value_ = (AccessCredentials) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with NullPointerException; nullable values need the adapter
        // wrapped with nullSafe().
        Objects.requireNonNull(value_,"value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are always written in the order token, then secret.
        writer.name("token");
        this.stringAdapter.toJson(writer, value_.token);
        writer.name("secret");
        this.stringAdapter.toJson(writer, value_.secret);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AccessCredentials)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AccessCredentials)";
    }
}
