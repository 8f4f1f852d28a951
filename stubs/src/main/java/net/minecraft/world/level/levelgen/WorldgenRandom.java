// Stand-in of Minecraft 1.20.1's WorldgenRandom, seeded from the source it wraps.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(RandomSource source) {
        super(source.nextLong());
    }
}
