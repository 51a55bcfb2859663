package app.adapter;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.Random;

public abstract class RandomStreams {
   /**
    * Values lie in [0, bound); a negative count or a bound of 0 or less throws.
    */
   public static IntStream randomInts(Random random, long count, int bound) {
      java.util.stream.IntStream ints = random.ints(count, 0, bound);
      return IntStream$VivifiedWrapper.convert(ints);
   }
}
