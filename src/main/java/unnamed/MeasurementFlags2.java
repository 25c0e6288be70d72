/*
 * Registers three measurement flags on one builder when the class loads. Only the
 * redundant-engagement removal flag, default false, is kept in a field; the flags returned for the
 * other two are not stored.
 */
package unnamed;

public final class MeasurementFlags2 implements FlagsProvider {
    public static final Flag REDUNDANT_ENGAGEMENT_REMOVAL_FLAG;

    static {
        final ParamBuilder builder = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        builder.booleanParam("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        REDUNDANT_ENGAGEMENT_REMOVAL_FLAG = builder.booleanParam("measurement.collection.redundant_engagement_removal_enabled", false);
        builder.longParam("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }
}
