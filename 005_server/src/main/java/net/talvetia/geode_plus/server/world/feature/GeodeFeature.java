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

/**
 * Builds a geode from k random points. Each cell gets a summed score d7, and a chain of thresholds
 * from d1 down to d4 picks the block for that cell.
 */
public class GeodeFeature extends Feature<GeodeConfiguration> {

    /**
     * Cached once. The order of this array decides which neighbour a cluster lands on.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public GeodeFeature(Codec<GeodeConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<GeodeConfiguration> context) {
        GeodeConfiguration geodeconfiguration = context.m_159778_();
        RandomSource randomsource = context.m_225041_();
        BlockPos blockpos = context.m_159777_();
        WorldGenLevel worldgenlevel = context.m_159774_();
        int i = geodeconfiguration.f_160822_;
        int j = geodeconfiguration.f_160823_;
        List<Pair<BlockPos, Integer>> list = Lists.newLinkedList();
        // randomsource is drawn in a fixed order: k, d5, flag, four draws per point, j3, then per
        // cell. Reordering these draws changes what a given seed generates.
        int k = geodeconfiguration.f_160820_.m_214085_(randomsource);
        // The noise has its own source seeded from a level value, so it takes no draws from
        // randomsource.
        WorldgenRandom worldgenrandom = new WorldgenRandom(new LegacyRandomSource(worldgenlevel.m_7328_()));
        NormalNoise normalnoise = NormalNoise.m_230504_(worldgenrandom, -4, 1.0D);
        List<BlockPos> list1 = Lists.newLinkedList();
        // Example: k = 4 with m_142737_() returning 2 gives d0 = 2.0. d0 is added under every root
        // below except d1.
        double d0 = (double)k / (double)geodeconfiguration.f_160819_.m_142737_();
        GeodeLayerSettings geodelayersettings = geodeconfiguration.f_160814_;
        GeodeBlockSettings geodeblocksettings = geodeconfiguration.f_160813_;
        GeodeCrackSettings geodecracksettings = geodeconfiguration.f_160815_;
        // The else-if chain below assumes d1 > d2 > d3 > d4, so the settings must rise from
        // f_158342_ to f_158345_ once d0 is added. Otherwise some bands are never reached.
        double d1 = 1.0D / Math.sqrt(geodelayersettings.f_158342_);
        double d2 = 1.0D / Math.sqrt(geodelayersettings.f_158343_ + d0);
        double d3 = 1.0D / Math.sqrt(geodelayersettings.f_158344_ + d0);
        double d4 = 1.0D / Math.sqrt(geodelayersettings.f_158345_ + d0);
        // d0 joins this root only when k > 3, along with a random 0 to 0.5, so geodes with more
        // points get a lower crack threshold.
        double d5 = 1.0D / Math.sqrt(geodecracksettings.f_158326_ + randomsource.m_188500_() / 2.0D + (k > 3 ? d0 : 0.0D));
        boolean flag = (double)randomsource.m_188501_() < geodecracksettings.f_158325_;
        int k1 = 0;

        for(int l1 = 0; l1 < k; ++l1) {
            int i2 = geodeconfiguration.f_160819_.m_214085_(randomsource);
            int k2 = geodeconfiguration.f_160819_.m_214085_(randomsource);
            int i3 = geodeconfiguration.f_160819_.m_214085_(randomsource);
            BlockPos blockpos2 = blockpos.m_7918_(i2, k2, i3);
            BlockState blockstate1 = worldgenlevel.m_8055_(blockpos2);
            // A point on air or on a GEODE_INVALID_BLOCKS block is counted but still kept. Once
            // more than f_160825_ such points are seen, placement is aborted.
            if (blockstate1.m_60795_() || blockstate1.m_204336_(TagRegistry.Blocks.GEODE_INVALID_BLOCKS)) {
                ++k1;
                if (k1 > geodeconfiguration.f_160825_) {
                    // This return comes before any block is written, so a refused site leaves the
                    // level unchanged.
                    return false;
                }
            }

            list.add(Pair.of(blockpos2, geodeconfiguration.f_160821_.m_214085_(randomsource)));
        }

        if (flag) {
            int j3 = randomsource.m_188503_(4);
            // Crack points sit k * 2 + 1 blocks out, so k = 3 gives offset 7. The last branch puts
            // them on the origin column instead.
            int l3 = k * 2 + 1;
            if (j3 == 0) {
                list1.add(blockpos.m_7918_(l3, 7, 0));
                list1.add(blockpos.m_7918_(l3, 5, 0));
                list1.add(blockpos.m_7918_(l3, 1, 0));
            } else if (j3 == 1) {
                list1.add(blockpos.m_7918_(0, 7, l3));
                list1.add(blockpos.m_7918_(0, 5, l3));
                list1.add(blockpos.m_7918_(0, 1, l3));
            } else if (j3 == 2) {
                list1.add(blockpos.m_7918_(l3, 7, l3));
                list1.add(blockpos.m_7918_(l3, 5, l3));
                list1.add(blockpos.m_7918_(l3, 1, l3));
            } else {
                list1.add(blockpos.m_7918_(0, 7, 0));
                list1.add(blockpos.m_7918_(0, 5, 0));
                list1.add(blockpos.m_7918_(0, 1, 0));
            }
        }

        List<BlockPos> list2 = Lists.newArrayList();
        Predicate<BlockState> predicate = m_204735_(geodeconfiguration.f_160813_.f_158293_);

        // Visits the box between the corners offset by i and by j on every axis.
        for(BlockPos blockpos1 : BlockPos.m_121940_(blockpos.m_7918_(i, i, i), blockpos.m_7918_(j, j, j))) {
            double d6 = normalnoise.m_75380_((double)blockpos1.m_123341_(), (double)blockpos1.m_123342_(), (double)blockpos1.m_123343_()) * geodeconfiguration.f_160824_;
            double d7 = 0.0D;
            double d8 = 0.0D;

            for(Pair<BlockPos, Integer> pair : list) {
                // d6 is added once per point, so noise adds k * d6 to d7. d8 gets 3 * d6 when a
                // crack exists and stays 0 when list1 is empty.
                d7 += Mth.m_14193_(blockpos1.m_123331_(pair.getFirst()) + (double)pair.getSecond()) + d6;
            }

            for(BlockPos blockpos3 : list1) {
                d8 += Mth.m_14193_(blockpos1.m_123331_(blockpos3) + geodecracksettings.f_158327_) + d6;
            }

            // Nothing is written below d4, so every later branch can rely on d7 >= d4.
            if (d7 < d4) {
                continue;
            }

            // A crack clears only cells below d1, so the f_158287_ band is never opened.
            if (flag && d8 >= d5 && d7 < d1) {
                this.m_159742_(worldgenlevel, blockpos1, Blocks.f_50016_.m_49966_(), predicate);

                // Each neighbour holding a non-empty fluid is passed to m_186469_ with its fluid
                // type. Dry neighbours are skipped.
                for(Direction direction : DIRECTIONS) {
                    BlockPos blockpos4 = blockpos1.m_121945_(direction);
                    FluidState fluidstate = worldgenlevel.m_6425_(blockpos4);
                    if (!fluidstate.m_76178_()) {
                        worldgenlevel.m_186469_(blockpos4, fluidstate.m_76152_(), 0);
                    }
                }
            } else if (d7 >= d1) {
                this.m_159742_(worldgenlevel, blockpos1, geodeblocksettings.f_158287_.m_213972_(randomsource, blockpos1), predicate);
            } else if (d7 >= d2) {
                // One draw picks f_158289_ or f_158288_. With f_160818_ set, only f_158289_ cells
                // can record a cluster spot.
                boolean flag1 = (double)randomsource.m_188501_() < geodeconfiguration.f_160817_;
                if (flag1) {
                    this.m_159742_(worldgenlevel, blockpos1, geodeblocksettings.f_158289_.m_213972_(randomsource, blockpos1), predicate);
                } else {
                    this.m_159742_(worldgenlevel, blockpos1, geodeblocksettings.f_158288_.m_213972_(randomsource, blockpos1), predicate);
                }

                if ((!geodeconfiguration.f_160818_ || flag1) && (double)randomsource.m_188501_() < geodeconfiguration.f_160816_) {
                    list2.add(blockpos1.m_7949_());
                }
            } else if (d7 >= d3) {
                this.m_159742_(worldgenlevel, blockpos1, geodeblocksettings.f_158290_.m_213972_(randomsource, blockpos1), predicate);
            } else if (d7 >= d4) {
                this.m_159742_(worldgenlevel, blockpos1, geodeblocksettings.f_158291_.m_213972_(randomsource, blockpos1), predicate);
            }
        }

        List<BlockState> list3 = geodeblocksettings.f_158292_;

        // Each recorded position places at most one state. Neighbours are tried in DIRECTIONS
        // order and the loop stops at the first accepted one. If no neighbour is accepted, nothing
        // is placed.
        for(BlockPos blockpos5 : list2) {
            BlockState blockstate = Util.m_214621_(list3, randomsource);

            for(Direction direction1 : DIRECTIONS) {
                // f_61372_ is rewritten for each direction, so the placed state carries the
                // direction that succeeded.
                if (blockstate.m_61138_(BlockStateProperties.f_61372_)) {
                    blockstate = blockstate.m_61124_(BlockStateProperties.f_61372_, direction1);
                }

                BlockPos blockpos6 = blockpos5.m_121945_(direction1);
                BlockState blockstate2 = worldgenlevel.m_8055_(blockpos6);
                // f_61362_ is copied from the fluid of the neighbour being tested.
                if (blockstate.m_61138_(BlockStateProperties.f_61362_)) {
                    blockstate = blockstate.m_61124_(BlockStateProperties.f_61362_, blockstate2.m_60819_().m_76170_());
                }

                if (canClusterGrowAtState(blockstate2)) {
                    this.m_159742_(worldgenlevel, blockpos6, blockstate, predicate);
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Accepts m_60795_ states, or f_49990_ whose fluid m_76186_ is exactly 8. Any other amount is
     * refused.
     */
    public static boolean canClusterGrowAtState(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8;
    }

}
