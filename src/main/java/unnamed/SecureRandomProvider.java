/*
 * Supplies a Kotlin Random backed by ThreadLocalRandom. getImpl fetches the generator on every
 * call, so each calling thread uses its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SecureRandomProvider extends AbstractPlatformRandom {

   @Override
   public Random getImpl() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");
      return random;
   }
}
