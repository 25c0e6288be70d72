/*
 * Builds a fresh scheduler configuration on each get(). It takes the clock from the injected
 * provider and adds delay settings for three priorities: DEFAULT, HIGHEST and VERY_LOW. It then
 * checks that the clock is present and that at least as many priorities are configured as Priority
 * declares. Otherwise it throws IllegalStateException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Provides the scheduler configuration with a {@link SchedulerConfig} for each {@link Priority}.
 */

public final class SchedulerConfigProvider implements Provider2 {
    public final Provider2 clock;

    public SchedulerConfigProvider(Provider2 clock) {
        this.clock = clock;
    }

    @Override
    public Object get() {
        Logger2 clock = (Logger2) this.clock.get();
        ContextMenuPresenter builder = new ContextMenuPresenter(17);

        Priority key = Priority.DEFAULT;
        SchedulerConfigBuilder builder2 = SchedulerConfig.builder();
        // 30,000 ms is 30 seconds. The maximum is 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
        builder2.setMinDelay(30000L);
        builder2.setMaxDelay(24 * 60 * 60 * 1000L);

        SchedulerConfig defaultConfig = builder2.build();
        ((Map) builder.map).put(key, defaultConfig);

        key = Priority.HIGHEST;
        builder2 = SchedulerConfig.builder();

        // The highest priority may run after 1 second, with the same one-day maximum.
        builder2.setMinDelay(1000);
        builder2.setMaxDelay(24 * 60 * 60 * 1000L);

        SchedulerConfig highestConfig = builder2.build();
        ((Map) builder.map).put(key, highestConfig);

        key = Priority.VERY_LOW;
        builder2 = SchedulerConfig.builder();

        // Minimum and maximum are both one day. The run is also tied to the unmetered-network and
        // device-idle flags below.
        builder2.setMinDelay(24 * 60 * 60 * 1000L);
        builder2.setMaxDelay(24 * 60 * 60 * 1000L);

        Set<SchedulerFlag> farFutureFlags = new HashSet<>(
                Arrays.asList(SchedulerFlag.NETWORK_UNMETERED, SchedulerFlag.DEVICE_IDLE)
        );
        // The flag set is wrapped read-only before it is handed to the builder.
        farFutureFlags = Collections.unmodifiableSet(farFutureFlags);
        Objects.requireNonNull(farFutureFlags, "Null flags");
        builder2.flags = farFutureFlags;

        SchedulerConfig farFutureConfig = builder2.build();
        ((Map) builder.map).put(key, farFutureConfig);
        builder.clock = clock;

        Objects.requireNonNull(clock, "missing required property: clock");
        Priority[] values = Priority.values();

        // Compares only counts. If Priority has more values than the three keys added here, this
        // throws.
        if (((Map) builder.map).keySet().size() < values.length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        // The filled map goes to SchedulerConfigImpl, and the builder gets a new empty map, so the
        // builder no longer refers to the map that was handed over.
        Map map = (Map) builder.map;
        builder.map = new HashMap<>();

        return new SchedulerConfigImpl((Logger2) builder.clock, map);
    }
}
