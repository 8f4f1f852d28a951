/*
 * A redstone ore block that grows redstone buds on its sides. On each tick it first runs the ore's
 * own tick, then rolls for growth and picks one random side. An open cell on that side gets a
 * small bud, and a bud already pointing away from this block moves up one stage, ending at the
 * crystal. Breaking the block without silk touch also drops experience.
 */
package net.talvetia.geode_plus.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.talvetia.geode_plus.server.registry.BlockRegistry;

public class BuddingRedstoneBlock extends RedStoneOreBlock {
    /**
     * Each tick grows something only on a roll of 0 out of this many, so 5 gives a 1 in 5 chance.
     */
    public static final int GROWTH_CHANCE = 5;

    /**
     * All six directions are held once, so each tick picks a side with equal odds by indexing this
     * array.
     */
    private static final Direction[] DIRECTIONS = Direction.values();
    public BuddingRedstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The base tick puts a lit block out, as redstone ore does.
        super.m_213898_(state, level, pos, random);
        if (random.m_188503_(GROWTH_CHANCE) == 0) {
            Direction direction = DIRECTIONS[random.m_188503_(DIRECTIONS.length)];
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = level.m_8055_(blockpos);
            Block block = null;
            // The stages are tried in order. A bud only advances when its FACING equals the chosen
            // direction, meaning it hangs off this block's face; otherwise block stays null and
            // the tick changes nothing.
            if (canClusterGrowAtState(blockstate)) {
                block = BlockRegistry.SMALL_REDSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.SMALL_REDSTONE_BUD.get()) && blockstate.m_61143_(RedstoneOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.MEDIUM_REDSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.MEDIUM_REDSTONE_BUD.get())&& blockstate.m_61143_(RedstoneOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.LARGE_REDSTONE_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.LARGE_REDSTONE_BUD.get())&& blockstate.m_61143_(RedstoneOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.REDSTONE_CRYSTAL.get();
            }
            if (block != null) {
                // The new stage points outward along the chosen side and keeps any water that was
                // in the cell it replaces.
                BlockState clusterState = block.m_49966_().m_61124_(RedstoneOresClusterBlock.FACING, direction).m_61124_(RedstoneOresClusterBlock.WATERLOGGED, blockstate.m_60819_().m_76152_() == Fluids.f_76193_);
                level.m_46597_(blockpos, clusterState);
            }
        }
    }
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);
        if (dropExperience && !EnchantmentHelper.m_272262_(stack)) {
            // This gives 1 to 5 points: for example, a roll of 3 drops 4 experience.
            int i = 1 + level.f_46441_.m_188503_(5);
            this.m_49805_(level, pos, i);
        }
    }

    /**
     * Because && binds tighter than ||, this reads as air, or water whose fluid amount is 8.
     */
    public static boolean canClusterGrowAtState(BlockState blockState) {
        return blockState.m_60795_() || blockState.m_60713_(Blocks.f_49990_) && blockState.m_60819_().m_76186_() == 8;
    }

}
