package unnamed;

final public class MeasurementFlags5 implements MeasurementFlagsApi {
    public static final MeasurementFlag pixieEesFlag;

    static {
        FlagFactory builder = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        // The flag is created once, when the class loads, and defaults to true.
        pixieEesFlag = builder.createFlag("measurement.module.pixie.ees", true);
    }
}
