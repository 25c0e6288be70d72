package unnamed;

/**
 * Stands for Play Core's obfuscated connection options that ServiceConnector's constructor takes
 * and does not keep.
 */
public final class ServiceConnectorOptions {
}
