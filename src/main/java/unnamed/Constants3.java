/*
 * Holds shared default instances of a callback sink and a binary function.
 */
package unnamed;

public abstract class Constants3 {
   public static final CallbackSink defaultConverter = DefaultCallbackSink.INSTANCE;
   public static final BinaryFunction defaultExecutor = DefaultBinaryFunction.INSTANCE;
}
