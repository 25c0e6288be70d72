/*
 * Converts NotificationAccountDto to and from a JSON object with the keys name and avatarUrl.
 * fromJson matches each key against options and skips unknown keys. It requires name to be both
 * present and non-null, while avatarUrl may be missing or null; if a key repeats, the last value
 * wins. toJson writes both keys in a fixed order and refuses a null DTO.
 */
package com.lansavio.mobile.notifications.push.data;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class NotificationAccountDtoJsonAdapter extends JsonAdapter<NotificationAccountDto> {
    public final JsonAdapter<String> nameAdapter;

    public final JsonAdapter<String> avatarUrlAdapter;

    public final Options options;

    public NotificationAccountDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of the names here fixes the indices that selectName returns, and the switch in
        // fromJson relies on those indices.
        this.options = Options.of("name", "avatarUrl");
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.avatarUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "avatarUrl");
    }

    @Override
    public NotificationAccountDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String avatarUrl = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not in options; its name and value are skipped so reading
                // can continue.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    name = (String) this.nameAdapter.fromJson(reader);
                    // An explicit JSON null for name fails here with unexpectedNull, which is
                    // distinct from the missingProperty error for an absent key below.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 1:
                    avatarUrl = (String) this.avatarUrlAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new NotificationAccountDto(name, avatarUrl);
    }

    @Override
    public void toJson(JsonWriter writer, NotificationAccountDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs are not written here; wrapping the adapter with nullSafe() handles them before
        // this method is reached.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        this.nameAdapter.toJson(writer, value.name);
        writer.name("avatarUrl");
        this.avatarUrlAdapter.toJson(writer, value.avatarUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationAccountDto)";
    }
}
