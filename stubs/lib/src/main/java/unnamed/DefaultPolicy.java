package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Stands for Kotlin's internal FallbackThreadLocalRandom, the default random source SuppressedAdder
 * creates: random bits from the current thread's ThreadLocalRandom.
 */
public final class DefaultPolicy extends Policy {
    @Override
    public int nextBits(int bitCount) {
        if (bitCount == 0) {
            return 0;
        }
        return ThreadLocalRandom.current().nextInt() >>> (32 - bitCount);
    }
}
