/*
 * Declares boolean parameters through one ParamBuilder bound to a phenotype URI. Three of them are
 * exposed as static flags that are set once, when the class is initialized.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementFlagsApi {

  public static final Flag refreshEventCountFiltersTimestamp;
  public static final Flag useBundleEndTimestampForNonSequencePropertyFilters;
  public static final Flag useBundleTimestampForEventCountFilters;

  static {
    // All parameters are created from this single builder, so they resolve against the same URI.
    ParamBuilder factory = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    factory.booleanParam("measurement.service.audience.fix_skip_audience_with_failed_filters", true);
    refreshEventCountFiltersTimestamp = factory.booleanParam("measurement.audience.refresh_event_count_filters_timestamp", false);
    useBundleEndTimestampForNonSequencePropertyFilters = factory.booleanParam("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
    useBundleTimestampForEventCountFilters = factory.booleanParam("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
  }
}
