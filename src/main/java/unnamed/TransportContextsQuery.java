/*
 * Implements several single-method interfaces in one class. The int constructor argument is not
 * stored, so the eight shared instances behave identically. apply lists the transport contexts
 * that have at least one row in the events table. The other methods create one single-format
 * extractor, reject Sentinel objects, read minSdkVersion from a Context, flush all handlers, mark
 * a callback paused and parse a JSON record.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class TransportContextsQuery implements StoreFunction, ExtractorFactory, FlushHandler, ValueConsumer,
        ValuePredicate, LibraryVersionInfo.VersionExtractor, JsonReaderFunction {
    public static final TransportContextsQuery TYPE_1 = new TransportContextsQuery(1);
    public static final TransportContextsQuery TYPE_4 = new TransportContextsQuery(4);
    public static final TransportContextsQuery TYPE_3 = new TransportContextsQuery(3);
    public static final TransportContextsQuery TYPE_5 = new TransportContextsQuery(5);
    public static final TransportContextsQuery TYPE_6 = new TransportContextsQuery(6);
    public static final TransportContextsQuery TYPE_9 = new TransportContextsQuery(9);
    public static final TransportContextsQuery TYPE_8 = new TransportContextsQuery(8);
    public static final TransportContextsQuery TYPE_7 = new TransportContextsQuery(7);

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStoreDatabase.DEFAULT_ENCODING;
        // The join with events plus distinct makes a context with many events appear once and
        // leaves out contexts with none; columns 1 to 3 feed the builder.
        Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                TransportContextInfo.Builder builder = TransportContextInfo.builder();
                builder.setBackendName(rawQuery.getString(1));
                // The priority is stored as an int and mapped back to a priority value by
                // Priorities.fromNumber.
                builder.setPriority(Priorities.fromNumber(rawQuery.getInt(2)));
                String string = rawQuery.getString(3);
                TransportContextInfoBuilder infoBuilder = (TransportContextInfoBuilder) builder;
                // The extras column holds Base64 text decoded with flag 0 (DEFAULT); a NULL column
                // leaves extras null.
                infoBuilder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(infoBuilder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed even if decoding or building throws.
            rawQuery.close();
        }
    }

    @Override
    public MediaExtractor[] createExtractors() {
        return new MediaExtractor[]{new SingleFormatExtractor(0)};
    }

    @Override
    public boolean test(Object obj) {
        // Returns false only for Sentinel instances and true for anything else, including null.
        return !(obj instanceof Sentinel);
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // A null ApplicationInfo gives an empty string; otherwise the value is rendered in
        // decimal, for example 21 becomes "21".
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    public TransportContextsQuery(int i) {
    }

    @Override
    public void flush() {
        FlushHandler.flushAll();
    }

    @Override
    public final void accept(Object obj) {
        ((PausableCallback) obj).notifyPaused();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return JsonRecordParser.parse(reader);
    }
}
