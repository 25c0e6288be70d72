/*
 * Moshi adapter that reads and writes DirectoryNavigationDetails as a JSON object with one key.
 * fromJson walks the object's names against the prepared options, keeps the navigationType value
 * and skips every other entry. toJson writes that single key back through the same string adapter.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class DirectoryNavigationDetailsJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter stringAdapter;

    public DirectoryNavigationDetailsJsonAdapter(Moshi moshi) {
        super();
        // Index 0 of these options is navigationType, which is the case the read loop matches.
        this.options = Options.of("navigationType");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "navigationType");
    }

    @Override

    public Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String navigationType = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 marks a name outside the options; both the name and its value are skipped so
                // the reader moves on to the next entry.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key repeats, the last value wins; if it never appears, navigationType
                    // stays null.
                    navigationType = (String) this.stringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        return new DirectoryNavigationDetails(navigationType);
    }

    @Override

    public void toJson(JsonWriter writer, Object value) throws IOException {
        DirectoryNavigationDetails dirDetails = (DirectoryNavigationDetails) value;
        // A null instance fails here with a NullPointerException before anything is written.
        Objects.requireNonNull(dirDetails, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("navigationType");
        this.stringAdapter.toJson(writer, dirDetails.navigationType);
        writer.endObject();
    }

    @Override

    public String toString() {
        return "GeneratedJsonAdapter(DirectoryNavigationDetails)";
    }
}
