// Stand-in of Minecraft 1.20.1's RedStoneOreBlock: attack, a step (not a careful one) and use light it
// and send dust; it ticks randomly only while lit, and a random tick puts it out.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class RedStoneOreBlock extends Block {
    public static final BooleanProperty LIT = RedstoneTorchBlock.f_55674_;

    public RedStoneOreBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(LIT, false));
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        m_55492_(state, level, pos);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!entity.m_20161_()) {
            m_55492_(state, level, pos);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        m_55492_(state, level, pos);
        // Always succeeds and always lights the ore; the game only sends particles on the client
        // and passes when the held block could be placed.
        return InteractionResult.SUCCESS;
    }

    private static void m_55492_(BlockState state, Level level, BlockPos pos) {
        m_55454_(level, pos);
        if (!state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, true), 3);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(LIT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, false), 3);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(LIT)) {
            m_55454_(level, pos);
        }
    }

    private static void m_55454_(Level level, BlockPos pos) {
        // Sends one particle from the centre; the game sends one per uncovered face at random
        // spots.
        level.m_7106_(DustParticleOptions.f_123656_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 0.0D, 0.0D, 0.0D);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }
}
