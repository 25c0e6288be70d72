/*
 * Declares one boolean flag with a default of true, looked up under the measurement package's
 * phenotype URI with the firebase global collection key.
 */
package unnamed;

public final class MeasurementFlags3 implements FlagsHolder {
    public static final Flag firebaseGlobalCollectionFlag = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
            .booleanParam("measurement.collection.firebase_global_collection_flag_enabled", true);
}
