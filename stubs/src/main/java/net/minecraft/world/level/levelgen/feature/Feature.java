// Stand-in of Minecraft 1.20.1's Feature.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Feature<FC> {
    /**
     * Ignores the codec, which the game keeps to read the feature's configuration.
     */
    protected Feature(Codec<FC> codec) {
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    protected void m_159742_(WorldGenLevel level, BlockPos pos, BlockState state, Predicate<BlockState> replaceable) {
        if (replaceable.test(level.m_8055_(pos))) {
            level.m_7731_(pos, state, 2);
        }
    }

    public static Predicate<BlockState> m_204735_(TagKey<Block> cannotReplace) {
        return state -> !state.m_204336_(cannotReplace);
    }
}
