package unnamed;

public abstract class ChannelHelper {
    /**
     * The adapter is applied before naming, and the name is set whether or not it is enabled.
     */
    public static void configureChannel(boolean enabled, JsonAdapter adapter, NamedTarget writer, String name) {
        adapter.apply(writer, enabled);
        writer.setName(name);
    }
}
