/*
 * Converts UpdateAccountRankingInActivityFeedRequestDto to and from a JSON object holding one key,
 * rankingChange. fromJson skips any other key and fails when rankingChange is null or absent.
 * toJson writes only that key. The value itself is read and written by an adapter that Moshi
 * supplies for AccountRankingChange.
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

public final class UpdateAccountRankingInActivityFeedRequestDtoJsonAdapter extends JsonAdapter<UpdateAccountRankingInActivityFeedRequestDto> {

    /**
     * With a single entry, selectName returns 0 for rankingChange and -1 for every other key.
     */
    public final Options options = Options.of("rankingChange");
    public final JsonAdapter<AccountRankingChange> rankingChangeAdapter;

    public UpdateAccountRankingInActivityFeedRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.rankingChangeAdapter = moshi.adapter(AccountRankingChange.class, Util.NO_ANNOTATIONS, "rankingChange");
    }

    @Override
    public UpdateAccountRankingInActivityFeedRequestDto fromJson(JsonReader reader) throws IOException{
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        AccountRankingChange rankingChange = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Other keys are skipped name and value together, so extra keys in the input
                    // do not stop parsing.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    rankingChange = this.rankingChangeAdapter.fromJson(reader);
                    // An explicit JSON null fails here, while the object is still being read.
                    if (rankingChange == null) {
                        throw Util.unexpectedNull("rankingChange", "rankingChange", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // An absent key fails only after the object is closed, with a missing-property error
        // rather than the null error above.
        if (rankingChange == null) {
            throw Util.missingProperty("rankingChange", "rankingChange", reader);
        }
        return new UpdateAccountRankingInActivityFeedRequestDto(rankingChange);
    }

    @Override
    public void toJson(JsonWriter writer, UpdateAccountRankingInActivityFeedRequestDto value) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is never written as JSON null; callers need the nullSafe wrapper named in
        // the message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("rankingChange");
        this.rankingChangeAdapter.toJson(writer, value.rankingChange);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builderAction = new StringBuilder(62);
        builderAction.append("GeneratedJsonAdapter(UpdateAccountRankingInActivityFeedRequestDto)");
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
