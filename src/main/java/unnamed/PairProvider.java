package unnamed;

import com.lansavio.repository.database.AppDatabase;
import com.lansavio.repository.feed.ActivityFeedRepo;

import javax.inject.Provider;

/**
 * Builds one product from two dependencies, chosen by kind. Kind 6 is the activity feed
 * repository over the database and the mobile API.
 */
public final class PairProvider implements MeasurementService2 {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public PairProvider(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ActivityFeedRepo((AppDatabase) this.first.get(), (MobileApi) this.second.get());
    }
}
