/*
 * Grows glowstone buds on random ticks, advancing a bud on the chosen side from small to medium to
 * large and then to a cluster. When silk touch is allowed, a broken block drops itself instead of
 * its normal loot. The growth and neighbour logic follows the emerald block, but the chance gate
 * here reads GROWTH_CHANCE.
 */
package net.talvetia.geode_plus.server.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.talvetia.geode_plus.server.config.ServerConfigs;
import net.talvetia.geode_plus.server.registry.BlockRegistry;

public class BuddingGlowstoneBlock extends AmethystBlock {
    public static final int GROWTH_CHANCE = 5;
    /**
     * The values() array is cached because each call makes a copy; its length sets the range for
     * picking one of the six sides.
     */
    private static final Direction[] DIRECTIONS = Direction.values();
    public BuddingGlowstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Pistons break this block instead of moving it.
     */
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }

    // Random tick: starts a bud on a random side, or advances a bud already facing that side
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The tick goes on only when m_188503_ returns 0 for the GROWTH_CHANCE bound; all other
        // results skip growth.
        if (random.m_188503_(GROWTH_CHANCE) == 0) {
            Direction direction = DIRECTIONS[random.m_188503_(DIRECTIONS.length)];
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = level.m_8055_(blockpos);
            Block block = null;
            // The neighbour tests run in order. A free spot starts a small bud, and a bud advances
            // only if it already faces the chosen direction. A glowstone cluster matches nothing,
            // so it is the final stage.
            if (canClusterGrowAtState(blockstate)) {
                block = BlockRegistry.SMALL_GLOWSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.SMALL_GLOWSTONE_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.MEDIUM_GLOWSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.MEDIUM_GLOWSTONE_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.LARGE_GLOWSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.LARGE_GLOWSTONE_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.GLOWSTONE_CLUSTER.get();
            }

            if (block != null) {
                // FACING points away from this block along direction, and WATERLOGGED is true only
                // when the old state's fluid type is Fluids.f_76193_.
                BlockState clusterState = block.m_49966_().m_61124_(SmallOresClusterBlock.FACING, direction).m_61124_(SmallOresClusterBlock.WATERLOGGED, blockstate.m_60819_().m_76152_() == Fluids.f_76193_);
                level.m_46597_(blockpos, clusterState);
            }

        }
    }
    public static boolean canClusterGrowAtState(BlockState state) {
        // Since && binds tighter than ||, either m_60795_ holds, or the state is Blocks.f_49990_
        // with a fluid amount of exactly 8.
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder pParams) {
        // The tool checked for silk touch is the one that broke the block.
        ItemStack tool = pParams.m_287159_(LootContextParams.f_81463_);
        ItemStack nether = new ItemStack(BlockRegistry.BUDDING_GLOWSTONE.get());
        ItemStack basalt = new ItemStack(BlockRegistry.BUDDING_BASALT_GLOWSTONE.get());
        ItemStack blackstone = new ItemStack(BlockRegistry.BUDDING_BLACKSTONE_GLOWSTONE.get());
        // Both the silk-touch tool and the server's allowSilkTouch flag are required. The matching
        // variant drops one copy of itself, and an unmatched state falls back to the inherited
        // drops.
        if (EnchantmentHelper.m_272262_(tool) && ServerConfigs.BLOCKS.allowSilkTouch) {
            if (state.m_60713_(BlockRegistry.BUDDING_GLOWSTONE.get())) {
                return Collections.singletonList(nether);
            }
            else if (state.m_60713_(BlockRegistry.BUDDING_BASALT_GLOWSTONE.get())) {
                return Collections.singletonList(basalt);
            }
            else if (state.m_60713_(BlockRegistry.BUDDING_BLACKSTONE_GLOWSTONE.get())) {
                return Collections.singletonList(blackstone);
            }
        }
        return super.m_49635_(state, pParams);
    }
}
