package unnamed;

public final class ChannelHolder
{
    public final SuspendingDataSource channel;
    
    public ChannelHolder() {
        // Each holder builds its own channel with fixed arguments.
        this.channel = FlowFactory.create(0, 5, null, 5);
    }
}
