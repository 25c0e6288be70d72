/*
 * Message builder seeded with the PrimaryConfig default instance.
 */
package unnamed;

public final class PrimaryConfigSource extends MessageBuilder3 {

    public PrimaryConfigSource() {
        super(PrimaryConfig.defaultInstance());
    }
}
