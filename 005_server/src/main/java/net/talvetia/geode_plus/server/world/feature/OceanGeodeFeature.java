/*
 * Places a geode the same way as GeodeFeature, with the same random draw order, so the same random
 * state gives the same point layout in both; only two steps differ. Crack cells receive the
 * default state of Blocks.f_49990_ instead of Blocks.f_50016_, and each queued inner cell sets its
 * block on the first neighbour accepted by BuddingAmethystBlock.m_152734_ rather than by
 * canClusterGrowAtState. It returns false only when too many sampled points sit on rejected
 * blocks, before anything is written.
 */
package net.talvetia.geode_plus.server.world.feature;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.material.FluidState;
import net.talvetia.geode_plus.server.registry.TagRegistry;

public class OceanGeodeFeature extends Feature<GeodeConfiguration>  {
    /**
     * Cached once; each crack cell and each queued cell walks all six entries.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public OceanGeodeFeature(Codec<GeodeConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns true on every path except the early invalid-point exit, even when the scan writes
     * nothing.
     */
    public boolean m_142674_(FeaturePlaceContext<GeodeConfiguration> context) {
        GeodeConfiguration config = context.m_159778_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        int minOffset = config.f_160822_;
        int maxOffset = config.f_160823_;
        List<Pair<BlockPos, Integer>> points = Lists.newLinkedList();
        int pointCount = config.f_160820_.m_214085_(random);
        // Noise uses a separate WorldgenRandom seeded from level.m_7328_(), so it takes nothing
        // from random and keeps the draw order below fixed.
        WorldgenRandom worldgenRandom = new WorldgenRandom(new LegacyRandomSource(level.m_7328_()));
        NormalNoise noise = NormalNoise.m_230504_(worldgenRandom, -4, 1.0D);
        // Stays empty when no crack is drawn, which leaves crackValue at 0 for every cell.
        List<BlockPos> crackPoints = Lists.newLinkedList();
        // Example: pointCount 3 and f_160819_.m_142737_() of 6 give wallRatio 0.5.
        double wallRatio = (double)pointCount / config.f_160819_.m_142737_();
        GeodeLayerSettings layerSettings = config.f_160814_;
        GeodeBlockSettings blockSettings = config.f_160813_;
        GeodeCrackSettings crackSettings = config.f_160815_;
        // The band chain further down needs fillingThreshold > innerThreshold > middleThreshold >
        // outerThreshold; for example f_158344_ 4 with wallRatio 0.5 gives middleThreshold
        // 1/sqrt(4.5), about 0.471.
        double fillingThreshold = 1.0D / Math.sqrt(layerSettings.f_158342_);
        double innerThreshold = 1.0D / Math.sqrt(layerSettings.f_158343_ + wallRatio);
        double middleThreshold = 1.0D / Math.sqrt(layerSettings.f_158344_ + wallRatio);
        double outerThreshold = 1.0D / Math.sqrt(layerSettings.f_158345_ + wallRatio);
        // The wallRatio term applies only when pointCount exceeds 3; with pointCount 3 it is
        // dropped, so only f_158326_ and a 0 to 0.5 draw set the root.
        double crackThreshold = 1.0D / Math.sqrt(crackSettings.f_158326_ + random.m_188500_() / 2.0D + (pointCount > 3 ? wallRatio : 0.0D));
        boolean hasCrack = random.m_188501_() < crackSettings.f_158325_;
        int invalidCount = 0;

        // Four draws per point in fixed order: three offsets from f_160819_, then the point's
        // f_160821_ value.
        for(int index = 0; index < pointCount; ++index) {
            int offsetX = config.f_160819_.m_214085_(random);
            int offsetY = config.f_160819_.m_214085_(random);
            int offsetZ = config.f_160819_.m_214085_(random);
            BlockPos pointPos = origin.m_7918_(offsetX, offsetY, offsetZ);
            BlockState pointState = level.m_8055_(pointPos);
            if (pointState.m_60795_() || pointState.m_204336_(TagRegistry.Blocks.GEODE_INVALID_BLOCKS)) {
                ++invalidCount;
                // Aborting here happens before any write, so a rejected geode leaves level
                // unchanged; rejected points below the f_160825_ limit are still kept.
                if (invalidCount > config.f_160825_) {
                    return false;
                }
            }

            points.add(Pair.of(pointPos, config.f_160821_.m_214085_(random)));
        }

        if (hasCrack) {
            int crackSide = random.m_188503_(4);
            // pointCount 5 puts the crack points 11 blocks out along the chosen side; the last
            // branch ignores crackOffset and uses the origin column.
            int crackOffset = pointCount * 2 + 1;
            if (crackSide == 0) {
                crackPoints.add(origin.m_7918_(crackOffset, 7, 0));
                crackPoints.add(origin.m_7918_(crackOffset, 5, 0));
                crackPoints.add(origin.m_7918_(crackOffset, 1, 0));
            } else if (crackSide == 1) {
                crackPoints.add(origin.m_7918_(0, 7, crackOffset));
                crackPoints.add(origin.m_7918_(0, 5, crackOffset));
                crackPoints.add(origin.m_7918_(0, 1, crackOffset));
            } else if (crackSide == 2) {
                crackPoints.add(origin.m_7918_(crackOffset, 7, crackOffset));
                crackPoints.add(origin.m_7918_(crackOffset, 5, crackOffset));
                crackPoints.add(origin.m_7918_(crackOffset, 1, crackOffset));
            } else {
                crackPoints.add(origin.m_7918_(0, 7, 0));
                crackPoints.add(origin.m_7918_(0, 5, 0));
                crackPoints.add(origin.m_7918_(0, 1, 0));
            }
        }

        List<BlockPos> placementPositions = Lists.newArrayList();
        Predicate<BlockState> replaceable = m_204735_(config.f_160813_.f_158293_);

        // Each cell sums one term plus noiseValue per point, so layerValue gains pointCount times
        // noiseValue; crackValue likewise gains 3 times noiseValue when a crack exists.
        for(BlockPos pos : BlockPos.m_121940_(origin.m_7918_(minOffset, minOffset, minOffset), origin.m_7918_(maxOffset, maxOffset, maxOffset))) {
            double noiseValue = noise.m_75380_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) * config.f_160824_;
            double layerValue = 0.0D;
            double crackValue = 0.0D;

            for(Pair<BlockPos, Integer> point : points) {
                layerValue += Mth.m_14193_(pos.m_123331_(point.getFirst()) + point.getSecond()) + noiseValue;
            }

            for(BlockPos crackPoint : crackPoints) {
                crackValue += Mth.m_14193_(pos.m_123331_(crackPoint) + crackSettings.f_158327_) + noiseValue;
            }

            // Below outerThreshold the cell is left as it is and no random draw is made.
            if (layerValue < outerThreshold) {
                continue;
            }

            // The layerValue < fillingThreshold test keeps filling cells out of the crack, so only
            // cells in the inner, middle or outer bands can become Blocks.f_49990_.
            if (hasCrack && crackValue >= crackThreshold && layerValue < fillingThreshold) {
                this.m_159742_(level, pos, Blocks.f_49990_.m_49966_(), replaceable);

                for(Direction direction : DIRECTIONS) {
                    BlockPos neighbourPos = pos.m_121945_(direction);
                    FluidState fluidState = level.m_6425_(neighbourPos);
                    // Neighbours whose fluid state fails m_76178_ are passed to level.m_186469_
                    // with their m_76152_() and 0.
                    if (!fluidState.m_76178_()) {
                        level.m_186469_(neighbourPos, fluidState.m_76152_(), 0);
                    }
                }
            } else if (layerValue >= fillingThreshold) {
                this.m_159742_(level, pos, blockSettings.f_158287_.m_213972_(random, pos), replaceable);
            } else if (layerValue >= innerThreshold) {
                boolean useAlternate = random.m_188501_() < config.f_160817_;
                if (useAlternate) {
                    this.m_159742_(level, pos, blockSettings.f_158289_.m_213972_(random, pos), replaceable);
                } else {
                    this.m_159742_(level, pos, blockSettings.f_158288_.m_213972_(random, pos), replaceable);
                }

                // Queueing needs f_160818_ false or an alternate cell, then a draw below
                // f_160816_; the draw is skipped when the first part fails, which shifts later
                // draws.
                if ((!config.f_160818_ || useAlternate) && random.m_188501_() < config.f_160816_) {
                    placementPositions.add(pos.m_7949_());
                }
            } else if (layerValue >= middleThreshold) {
                this.m_159742_(level, pos, blockSettings.f_158290_.m_213972_(random, pos), replaceable);
            } else if (layerValue >= outerThreshold) {
                this.m_159742_(level, pos, blockSettings.f_158291_.m_213972_(random, pos), replaceable);
            }
        }

        List<BlockState> innerPlacements = blockSettings.f_158292_;

        // Second pass: each queued cell picks one state from f_158292_, refreshes f_61372_ and
        // f_61362_ for each direction tried, and sets it on the first neighbour
        // BuddingAmethystBlock.m_152734_ accepts, so at most one block is set per queued cell.
        for(BlockPos placementPos : placementPositions) {
            BlockState placementState = Util.m_214621_(innerPlacements, random);

            for(Direction direction : DIRECTIONS) {
                if (placementState.m_61138_(BlockStateProperties.f_61372_)) {
                    placementState = placementState.m_61124_(BlockStateProperties.f_61372_, direction);
                }

                BlockPos targetPos = placementPos.m_121945_(direction);
                BlockState targetState = level.m_8055_(targetPos);
                if (placementState.m_61138_(BlockStateProperties.f_61362_)) {
                    placementState = placementState.m_61124_(BlockStateProperties.f_61362_, targetState.m_60819_().m_76170_());
                }

                if (BuddingAmethystBlock.m_152734_(targetState)) {
                    this.m_159742_(level, targetPos, placementState, replaceable);
                    break;
                }
            }
        }

        return true;
    }
}
