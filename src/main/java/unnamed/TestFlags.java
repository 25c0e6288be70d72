/*
 * Declares test flags of five value kinds under the measurement phenotype URI, all built from one
 * shared builder in a static block.
 */
package unnamed;

public final class TestFlags implements TestFlagProvider {
   public static final Flag booleanFlag;
   public static final Flag doubleFlag;
   public static final Flag intFlag;
   public static final Flag longFlag;
   public static final Flag stringFlag;

   static {
      ParamBuilder builder = new ParamBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
      booleanFlag = builder.booleanParam("measurement.test.boolean_flag", false);
      doubleFlag = new DoubleFlag(builder, -3.0D);
      // intFlag is built as a long parameter too, with default -2.
      intFlag = builder.longParam("measurement.test.int_flag", -2L);
      longFlag = builder.longParam("measurement.test.long_flag", -1L);
      stringFlag = new StringFlag(builder, "measurement.test.string_flag", "---");
   }
}
