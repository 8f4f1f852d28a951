/*
 * Grows emerald buds on random ticks and decides what the block drops when broken. Each growing
 * tick picks one neighbour and either places a small bud there or moves a bud that faces that side
 * up to the next size: small, medium, large, then cluster. Experience drops only when the tool has
 * no silk touch. The loot method returns the matching budding variant itself when silk touch is
 * allowed.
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

public class BuddingEmeraldBlock extends AmethystBlock {
    public static final int GROWTH_CHANCE = 5;
    /**
     * Direction.values() builds a new array on every call, so it is cached once here; it covers
     * all six directions, so buds can grow above and below too.
     */
    private static final Direction[] DIRECTIONS = Direction.values();
    public BuddingEmeraldBlock(BlockBehaviour.Properties properties) {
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
        // Only a result of 0 from m_188503_(10) lets the tick act; any other result leaves the
        // world unchanged.
        if (random.m_188503_(10) == 0) {
            Direction direction = DIRECTIONS[random.m_188503_(DIRECTIONS.length)];
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = level.m_8055_(blockpos);
            Block block = null;
            // An empty spot gets a small bud, and an existing bud grows only when its FACING
            // equals the chosen direction. A bud seated on this block from another side is left
            // alone, and a full cluster matches no branch, so it stops growing.
            if (canClusterGrowAtState(blockstate)) {
                block = BlockRegistry.SMALL_EMERALD_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.SMALL_EMERALD_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.MEDIUM_EMERALD_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.MEDIUM_EMERALD_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.LARGE_EMERALD_BUD.get();
            } else if (blockstate.m_60713_(BlockRegistry.LARGE_EMERALD_BUD.get()) && blockstate.m_61143_(SmallOresClusterBlock.FACING) == direction) {
                block = BlockRegistry.EMERALD_CLUSTER.get();
            }

            if (block != null) {
                // The new state keeps the chosen direction as FACING. It is waterlogged only if
                // the replaced state's fluid type is Fluids.f_76193_, so a bud keeps the fluid it
                // grew into.
                BlockState clusterState = block.m_49966_().m_61124_(SmallOresClusterBlock.FACING, direction).m_61124_(SmallOresClusterBlock.WATERLOGGED, blockstate.m_60819_().m_76152_() == Fluids.f_76193_);
                level.m_46597_(blockpos, clusterState);
            }

        }
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);
        // The silk-touch check on the tool blocks experience; the amount is 1 plus
        // level.f_46441_.m_188503_(5), so it is never below 1.
        if (dropExperience && !EnchantmentHelper.m_272262_(stack)) {
            int i = 1 + level.f_46441_.m_188503_(5);
            this.m_49805_(level, pos, i);
        }

    }
    public static boolean canClusterGrowAtState(BlockState state) {
        // Because && binds tighter than ||, m_60795_ alone is enough; otherwise the state must be
        // Blocks.f_49990_ with a fluid amount of exactly 8.
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder pParams) {
        // Silk touch is judged from the tool that broke the block.
        ItemStack tool = pParams.m_287159_(LootContextParams.f_81463_);
        ItemStack overworld = new ItemStack(BlockRegistry.BUDDING_EMERALD.get());
        ItemStack sculk = new ItemStack(BlockRegistry.BUDDING_SCULK_EMERALD.get());
        ItemStack deepslate = new ItemStack(BlockRegistry.BUDDING_DEEPSLATE_EMERALD.get());
        // Silk touch and the allowSilkTouch config must both hold. A state that is none of the
        // three variants falls through to the inherited loot.
        if (EnchantmentHelper.m_272262_(tool) && ServerConfigs.BLOCKS.allowSilkTouch) {
            if (state.m_60713_(BlockRegistry.BUDDING_EMERALD.get())) {
                return Collections.singletonList(overworld);
            }
            else if (state.m_60713_(BlockRegistry.BUDDING_SCULK_EMERALD.get())) {
                return Collections.singletonList(sculk);
            }
            else if (state.m_60713_(BlockRegistry.BUDDING_DEEPSLATE_EMERALD.get())) {
                return Collections.singletonList(deepslate);
            }
        }
        return super.m_49635_(state, pParams);
    }

}
