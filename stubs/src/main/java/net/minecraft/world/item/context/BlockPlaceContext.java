// Stand-in of Minecraft 1.20.1's BlockPlaceContext: placing against the face a player clicked.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Level level;
    private final BlockHitResult hit;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = player.m_9236_();
        this.hit = hit;
    }

    public Level m_43725_() {
        return level;
    }

    /**
     * Always the block beyond the clicked face; Minecraft gives the clicked block itself when it
     * can be replaced.
     */
    public BlockPos m_8083_() {
        return hit.getBlockPos().m_121945_(hit.getDirection());
    }

    public Direction m_43719_() {
        return hit.getDirection();
    }

    /**
     * Only air or a block holding fluid counts as replaceable, in place of Minecraft's per-block
     * check.
     */
    public boolean m_7059_() {
        BlockState there = level.m_8055_(m_8083_());
        return there.m_60795_() || !there.m_60819_().m_76178_();
    }
}
