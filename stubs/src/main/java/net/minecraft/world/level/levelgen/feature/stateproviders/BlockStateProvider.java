// Stand-in of Minecraft 1.20.1's BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public abstract BlockState m_213972_(RandomSource random, BlockPos pos);

    public static BlockStateProvider simple(Block block) {
        return new BlockStateProvider() {
            public BlockState m_213972_(RandomSource random, BlockPos pos) {
                return block.m_49966_();
            }
        };
    }
}
