package unnamed;

/**
 * Builds a new ChannelHolder on every get(); the graph keeps the one it scopes.
 */
public enum ChannelHolderFactory implements MeasurementService2 {
    INSTANCE;

    @Override
    public Object get() {
        return new ChannelHolder();
    }
}
