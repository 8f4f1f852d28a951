// Stand-in of Minecraft 1.20.1's RandomSource.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    static RandomSource create(long seed) {
        return new LegacyRandomSource(seed);
    }

    long nextLong();

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);
}
