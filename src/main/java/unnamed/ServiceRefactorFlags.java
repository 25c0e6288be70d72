/*
 * Defines one boolean flag once, in the static initializer, under the measurement package's
 * Phenotype URI, with default true.
 */
package unnamed;

import android.net.Uri;

public final class ServiceRefactorFlags implements ServiceRefactorFlagsSource {
    public static final Flag servicePackageSideScreenFlag;

    static {
        Uri mainUri = PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement");
        servicePackageSideScreenFlag = new ParamBuilder(null, mainUri, true).booleanParam("measurement.service.refactor.package_side_screen", true);
    }
}
