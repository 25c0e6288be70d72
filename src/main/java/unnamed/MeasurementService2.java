package unnamed;

/**
 * Adds no members to Provider2.
 */
public interface MeasurementService2 extends Provider2 {}
