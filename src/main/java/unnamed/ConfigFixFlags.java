/*
 * Declares one boolean flag under the measurement phenotype URI, defaulting to true.
 */
package unnamed;

public final class ConfigFixFlags implements FlagProvider {
   public static final Flag fixFeatureFlagsFromConfig = (new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))).booleanParam("measurement.config.fix_feature_flags_from_config", true);
}
