// Stand-in of Minecraft 1.20.1's BuddingAmethystBlock: where a bud may grow.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class BuddingAmethystBlock extends AmethystBlock {
    public BuddingAmethystBlock(Properties properties) {
        super(properties);
    }

    public static boolean m_152734_(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76186_() == 8;
    }
}
