/*
 * Declares one boolean measurement flag, default false, built from the measurement package's
 * phenotype URI.
 */
package unnamed;

public final class IntegrationFlags implements IntegrationFlagsProvider {
    public static final Flag DISABLE_FIREBASE_INSTANCE_ID_FLAG = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")).booleanParam("measurement.integration.disable_firebase_instance_id", false);
}
