/*
 * Holds a random permutation of 0..n-1 together with its inverse, and can derive a larger
 * permutation by inserting a block of new values at random positions. The array constructor
 * requires each value from 0 to length-1 to appear exactly once; otherwise building the inverse
 * fails or leaves it inconsistent.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public class RandomPermutation {
    public final int[] inverse;
    public final int[] permutation;
    public final Random random;

    public RandomPermutation(int size, Random random) {
        this(shuffledIdentity(size, random), random);
    }

    public RandomPermutation insertRandom(int start, int count) {
        int[] insertAt = new int[count];
        int[] newValues = new int[count];

        for (int i = 0; i < count; i++) {
            // Insertion points run from 0 to length inclusive and may repeat, so several new
            // values can land side by side.
            insertAt[i] = random.nextInt(1 + permutation.length);
            int swapIndex = random.nextInt(i + 1);
            newValues[i] = newValues[swapIndex];
            newValues[swapIndex] = start + i;
        }
        Arrays.sort(insertAt);

        int[] newPermutation = new int[permutation.length + count];

        int j = 0; // for the previous permutation
        int k = 0; // for the inserted numbers
        for (int inputIndex = 0; inputIndex < permutation.length + count; inputIndex++) {
            if (k < count && j == insertAt[k]) {
                newPermutation[inputIndex] = newValues[k];
                k++;
            } else {
                newPermutation[inputIndex] = permutation[j];
                // Old values at or above start move up by count to make room for
                // start..start+count-1; with start 2 and count 1, old value 3 becomes 4. start
                // must not exceed the old length.
                if (newPermutation[inputIndex] >= start) {
                    newPermutation[inputIndex] += count;
                }
                j++;
            }
        }

        return new RandomPermutation(newPermutation, new Random(random.nextLong()));
    }

    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            inverse[permutation[i]] = i;
        }
    }

    private static int[] shuffledIdentity(int size, Random random) {
        int[] permutation = new int[size];
        for (int i = 0; i < permutation.length; i++) {
            // In this inside-out shuffle, value i takes a random slot among the first i+1 and the
            // displaced value moves to slot i.
            int index = random.nextInt(i + 1);
            permutation[i] = permutation[index];
            permutation[index] = i;
        }
        return permutation;
    }
}
