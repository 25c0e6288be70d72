/*
 * Reads and writes ChooseMailingListStatusRequestDto as a JSON object with a single status
 * property, delegating the TermStatus value to an adapter obtained from Moshi. fromJson ignores
 * unknown names. It fails on a JSON null status inside the loop and on an absent one after it.
 * toJson writes the one property.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ChooseMailingListStatusRequestDtoJsonAdapter extends JsonAdapter<ChooseMailingListStatusRequestDto> {
    public final Options options;
    public final JsonAdapter termStatusAdapter;

    public ChooseMailingListStatusRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With one name in the options, selectName can only return 0 or -1, which is what the
        // loop's branches test.
        this.options = Options.of("status");
        this.termStatusAdapter = moshi.adapter(TermStatus.class, EmptySet.INSTANCE, "status");
    }

    @Override
    public ChooseMailingListStatusRequestDto fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        TermStatus termStatus = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // A repeated status name overwrites the earlier value, so the last one in the
                // object wins.
                termStatus = (TermStatus) this.termStatusAdapter.fromJson(jsonReader);
                if (termStatus == null) {
                    throw Util.unexpectedNull("status", "status", jsonReader);
                }
            } else {
                continue;
            }
        }
        jsonReader.endObject();
        // Reaching here with null means the name never appeared, since a JSON null would already
        // have thrown inside the loop.
        if (termStatus != null) {
            return new ChooseMailingListStatusRequestDto(termStatus);
        }
        throw Util.missingProperty("status", "status", jsonReader);
    }

    @Override
    public void toJson(JsonWriter writer, ChooseMailingListStatusRequestDto chooseMailingListStatusRequestDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (chooseMailingListStatusRequestDto == null) {
            // A null object is refused instead of being written as JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.termStatusAdapter.toJson(writer, chooseMailingListStatusRequestDto.status);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ChooseMailingListStatusRequestDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ChooseMailingListStatusRequestDto)";
    }
}
