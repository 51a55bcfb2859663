/*
 * Returns count random ints from the given Random, each from zero up to bound, exclusive.
 */
package app.adapter;

import java.util.stream.IntStream;

import java.util.Random;

public abstract class RandomStreams {
   public static IntStream randomIndices(Random random, long count, int bound) {
      java.util.stream.IntStream ints = random.ints(count, 0, bound);
      return ints;
   }
}
