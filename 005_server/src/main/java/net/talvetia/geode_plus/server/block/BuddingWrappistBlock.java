/*
 * A budding block that grows wrappist buds on its neighbours and, when the config allows it, can
 * be mined whole. It uses the same growth scheme as the redstone budding block, but with lower
 * odds. A tick picks one random side and either starts a small bud in an open cell or moves an
 * outward-facing bud one stage up. The last stage is the cluster. The stage blocks all come from
 * BlockRegistry.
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
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.talvetia.geode_plus.server.config.ServerConfigs;
import net.talvetia.geode_plus.server.registry.BlockRegistry;

public class BuddingWrappistBlock extends AmethystBlock {
    /**
     * Multiplied by 3 in the tick, so growth is tried with a 1 in 30 chance.
     */
    public static final int GROWTH_CHANCE = 10;

    private static final Direction[] DIRECTIONS = Direction.values();

    public BuddingWrappistBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The roll is uniform over 0..29, so only one outcome in thirty lets this tick grow
        // anything.
        if (random.m_188503_(GROWTH_CHANCE * 3) == 0) {
            Direction direction = DIRECTIONS[random.m_188503_(DIRECTIONS.length)];
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = level.m_8055_(blockpos);
            Block block = null;
            // Buds facing another way belong to a different budding block, or were placed by hand,
            // so the FACING check leaves them alone.
            if (canClusterGrowAtState(blockstate)) {
                block = BlockRegistry.SMALL_WRAPPIST_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.SMALL_WRAPPIST_BUD.get()) && blockstate.m_61143_(WrappistClusterBlock.FACING) == direction) {
                block = BlockRegistry.MEDIUM_WRAPPIST_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.MEDIUM_WRAPPIST_BUD.get())&& blockstate.m_61143_(WrappistClusterBlock.FACING) == direction) {
                block = BlockRegistry.LARGE_WRAPPIST_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.LARGE_WRAPPIST_BUD.get())&& blockstate.m_61143_(WrappistClusterBlock.FACING) == direction) {
                block = BlockRegistry.WRAPPIST_CLUSTER.get();
            }
            if (block != null) {
                // The cluster stages take FACING and WATERLOGGED from WrappistClusterBlock, so
                // every stage must define both properties.
                BlockState clusterState = block.m_49966_().m_61124_(WrappistClusterBlock.FACING, direction).m_61124_(WrappistClusterBlock.WATERLOGGED, blockstate.m_60819_().m_76152_() == Fluids.f_76193_);
                level.m_46597_(blockpos, clusterState);
            }
        }

    }

    public static boolean canClusterGrowAtState(BlockState blockState) {
        // The cell passes if it is air or water at fluid amount 8. Water with a lower amount stops
        // growth on that side.
        return blockState.m_60795_() || blockState.m_60713_(Blocks.f_49990_) && blockState.m_60819_().m_76186_() == 8;
    }
    // Silk touch drops the budding block itself when the config allows it
    @Override
    public List<ItemStack> m_49635_(BlockState blockState, LootParams.Builder builder) {
        // The tool that broke the block is checked below.
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        ItemStack budding = new ItemStack(BlockRegistry.BUDDING_WRAPPIST.get());
        // Both the enchantment and the config flag must hold. Otherwise the normal loot table
        // decides the drops, just as for a break without a tool.
        if(EnchantmentHelper.m_272262_(tool) && ServerConfigs.BLOCKS.allowSilkTouch) {
            return Collections.singletonList(budding);
        }
        return super.m_49635_(blockState, builder);
    }
}
