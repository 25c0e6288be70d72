/*
 * Builder seeded with the default FeedStatsMessage instance; the rest comes from MessageBuilder3.
 */
package unnamed;

public final class DefaultMessageBuilder extends MessageBuilder3 {
    public DefaultMessageBuilder() {
        super(FeedStatsMessage.getDefaultInstance());
    }
}
