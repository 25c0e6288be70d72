/*
 * At class load, registers one boolean flag, "measurement.module.pixie.ees", paired with true,
 * under the measurement package's phenotype URI.
 */
package unnamed;

final public class MeasurementFlags5 implements MeasurementFlagsApi {
    public static final Flag pixieEesFlag;

    static {
        ParamBuilder builder = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        pixieEesFlag = builder.booleanParam("measurement.module.pixie.ees", true);
    }
}
