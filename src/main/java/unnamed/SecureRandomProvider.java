package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SecureRandomProvider extends DelegatingRandom {

   @Override
   public Random getRandom() {
      // Each calling thread gets its own generator, so none is shared.
      ThreadLocalRandom random = ThreadLocalRandom.current();
      NullChecks.checkExpressionNotNull(random, "ThreadLocalRandom.current()");
      return random;
   }
}
