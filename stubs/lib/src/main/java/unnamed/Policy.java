package unnamed;

import kotlin.random.Random;

/** Stands for kotlin.random.Random as SuppressedAdder's platform hands it out: the platform's random source. */
public abstract class Policy extends Random {
}
