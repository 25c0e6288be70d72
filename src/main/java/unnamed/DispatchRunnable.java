/*
 * A Runnable with a kind tag and three untyped slots, so one class can defer three different
 * calls: a Retrofit failure callback, an ExoPlayer analytics media-period queue update, or a
 * query-interceptor notification. Each constructor sets kind together with the slot types, and run
 * casts the slots back according to kind.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.common.collect.ImmutableList;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 for the query interceptor, 1 for analytics, 2 for Retrofit; the casts in run hold only
     * because each constructor pairs the kind with matching slot objects.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(QueryInterceptorDatabase owner, SupportSQLiteQuery source, QueryRecorder snapshot) {
        this.kind = 0;
        this.first = owner;
        this.second = source;
        this.third = snapshot;
    }


    public DispatchRunnable(Call request, Callback callback, Throwable error) {
        this.kind = 2;
        this.first = request;
        this.second = callback;
        this.third = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2 : {
                Call request = (Call) this.first;
                Callback callback = (Callback) this.second;
                Throwable error = (Throwable) this.third;
                callback.onFailure(request, error);
                return;
            }
            case 1: {
                AnalyticsCollector collector = (AnalyticsCollector) this.first;
                ImmutableList.Builder<MediaPeriodId> source = (ImmutableList.Builder<MediaPeriodId>) this.second;
                MediaPeriodId fallbackPage = (MediaPeriodId) this.third;
                // The builder is built only when this runs, so the list reflects whatever was
                // added to it before then.
                collector.updateMediaPeriodQueueInfo(source.build(), fallbackPage);
                return;
            }
            default: {
                QueryInterceptorDatabase owner = (QueryInterceptorDatabase) this.first;
                SupportSQLiteQuery source = (SupportSQLiteQuery) this.second;
                QueryRecorder snapshot = (QueryRecorder) this.third;
                // Hands the statement's SQL text and the recorder's collected items to the owner's
                // query callback.
                owner.queryCallback.onQuery(source.getSql(), (List) snapshot.items);
                return;
            }
        }
    }

    public DispatchRunnable(AnalyticsCollector collector, ImmutableList.Builder<MediaPeriodId> items, MediaPeriodId item) {
        this.kind = 1;
        this.first = collector;
        this.second = items;
        this.third = item;
    }
}
