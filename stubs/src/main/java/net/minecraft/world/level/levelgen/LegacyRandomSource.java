// Stand-in of Minecraft 1.20.1's LegacyRandomSource: the java.util.Random sequence.
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource implements RandomSource {
    private final Random random;

    public LegacyRandomSource(long seed) {
        random = new Random(seed);
    }

    public long nextLong() {
        return random.nextLong();
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
}
