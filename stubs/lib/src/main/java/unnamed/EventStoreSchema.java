package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stands for datatransport's package-private SchemaManager as AddPayloadEncodingMigration reads it:
 * the list of its incremental migrations.
 */
public final class EventStoreSchema {
    public static final List<DatabaseOperation> MIGRATIONS =
            Collections.singletonList(AddPayloadEncodingMigration.INSTANCE);

    private EventStoreSchema() {
    }
}
