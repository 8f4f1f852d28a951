/*
 * Places the mod's geode features into a level around the origin and checks the blocks they leave
 * in the cube from -17 to 17. place can first fill that cube with stone, then runs the feature
 * with a fixed seed, so every run builds the same geode. counts tallies the cube's blocks.
 * openToTheOutside looks for a passage from the filling to stone or the outer layer. config varies
 * only the crack chance, the number of distribution points and the invalid-block threshold.
 */
package net.talvetia.geode_plus.server.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.talvetia.geode_plus.server.registry.BlockRegistry;
import net.talvetia.geode_plus.server.registry.FeatureRegistry;
import net.talvetia.geode_plus.server.registry.TagRegistry;

import org.junit.jupiter.api.Test;

class GeodeFeatureTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * JUnit builds a new instance for each test, so each test starts from its own level.
     */
    private final ServerLevel level = new MinecraftServer(7L).overworld();

    // The emerald geode of data/geode_plus/worldgen/configured_feature/emerald_geode.json.
    private static GeodeConfiguration config(double crackChance, int points, int invalidThreshold) {
        // UniformInt.of(points, points) always yields points, so the feature gets exactly that
        // many distribution points; invalidThreshold goes in as the last argument.
        return new GeodeConfiguration(new GeodeBlockSettings(BlockStateProvider.simple(Blocks.f_50016_), BlockStateProvider.simple(Blocks.EMERALD_BLOCK),
                BlockStateProvider.simple(BlockRegistry.BUDDING_EMERALD.get()), BlockStateProvider.simple(Blocks.CALCITE), BlockStateProvider.simple(Blocks.SMOOTH_BASALT),
                List.of(BlockRegistry.SMALL_EMERALD_BUD.get().m_49966_(), BlockRegistry.MEDIUM_EMERALD_BUD.get().m_49966_(),
                        BlockRegistry.LARGE_EMERALD_BUD.get().m_49966_(), BlockRegistry.EMERALD_CLUSTER.get().m_49966_()),
                BlockTags.create(new ResourceLocation("features_cannot_replace")), TagRegistry.Blocks.GEODE_INVALID_BLOCKS),
                new GeodeLayerSettings(1.7, 2.2, 3.2, 4.2), new GeodeCrackSettings(crackChance, 2.0, 2), 0.35, 0.083, true,
                UniformInt.of(4, 6), UniformInt.of(points, points), UniformInt.of(1, 2), -16, 16, 0.05, invalidThreshold);
    }

    private static Iterable<BlockPos> box() {
        // There are 35 positions per side from -17 to 17, so 35 × 35 × 35 = 42875 in all.
        return BlockPos.m_121940_(new BlockPos(-17, -17, -17), new BlockPos(17, 17, 17));
    }

    private boolean place(Feature<GeodeConfiguration> feature, GeodeConfiguration config, boolean solid) {
        // Without solid, the feature meets the level as it stands, which the threshold test relies
        // on.
        if (solid) {
            box().forEach(pos -> level.m_7731_(pos, Blocks.STONE.m_49966_(), 0));
        }
        return feature.m_142674_(new FeaturePlaceContext<>(level, RandomSource.create(3L), ORIGIN, config));
    }

    private Map<Block, Long> counts() {
        // A block absent from the cube gets no key rather than a zero count.
        return java.util.stream.StreamSupport.stream(box().spliterator(), false).map(pos -> level.m_8055_(pos).getBlock())
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
    }

    // Air that touches stone or the outer layer: only a crack opens the filling to the outside.
    private boolean openToTheOutside() {
        // Scanning -16 to 16 keeps every neighbour inside the -17 to 17 cube that place filled
        // with stone.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-16, -16, -16), new BlockPos(16, 16, 16))) {
            for (Direction direction : Direction.values()) {
                Block neighbour = level.m_8055_(pos.m_121945_(direction)).getBlock();
                if (level.m_8055_(pos).m_60795_() && (neighbour == Blocks.STONE || neighbour == Blocks.SMOOTH_BASALT)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void buildsTheShellItsCrackAndItsClusters() {
        assertTrue(place(FeatureRegistry.GEODE.get(), config(1.0, 4, 1), true));
        Map<Block, Long> counts = counts();
        for (Block layer : List.of(Blocks.f_50016_, Blocks.EMERALD_BLOCK, BlockRegistry.BUDDING_EMERALD.get(), Blocks.CALCITE, Blocks.SMOOTH_BASALT)) {
            assertTrue(counts.getOrDefault(layer, 0L) > 0, layer.toString());
        }
        // Passes once any registered block whose id path contains "emerald_" is counted, whichever
        // one it is.
        assertTrue(BlockRegistry.BLOCKS.getEntries().stream().filter(b -> b.getId().m_135815_().contains("emerald_")).anyMatch(b -> counts.containsKey(b.get())));
        assertTrue(openToTheOutside());
    }

    @Test
    void withoutACrackTheFillingIsClosed() {
        assertTrue(place(FeatureRegistry.GEODE.get(), config(0.0, 4, 1), true));
        assertFalse(openToTheOutside());
    }

    @Test
    void oceanGeodeCrackIsWater() {
        assertTrue(place(FeatureRegistry.OCEAN_GEODE.get(), config(1.0, 4, 1), true));
        assertTrue(counts().getOrDefault(Blocks.f_49990_, 0L) > 0);
    }

    @Test
    void moreInvalidPointsThanTheThresholdRefuseTheSite() {
        // Three points against a threshold of 2 must refuse the site.
        assertFalse(place(FeatureRegistry.GEODE.get(), config(0.0, 3, 2), false));
        // Refusal must leave all 42875 positions reading as Blocks.f_50016_, so the next call
        // starts from the same level.
        assertEquals(Map.of(Blocks.f_50016_, 35L * 35 * 35), counts());
        // With the threshold at 3, the same three points must be accepted, so refusal needs more
        // invalid points than the threshold, not as many.
        assertTrue(place(FeatureRegistry.GEODE.get(), config(0.0, 3, 3), false));
        assertTrue(counts().containsKey(Blocks.CALCITE));
    }
}
