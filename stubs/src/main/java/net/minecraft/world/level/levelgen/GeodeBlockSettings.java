// Stand-in of Minecraft 1.20.1's GeodeBlockSettings.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class GeodeBlockSettings {
    public final BlockStateProvider f_158287_;
    public final BlockStateProvider f_158288_;
    public final BlockStateProvider f_158289_;
    public final BlockStateProvider f_158290_;
    public final BlockStateProvider f_158291_;
    public final List<BlockState> f_158292_;
    public final TagKey<Block> f_158293_;

    public GeodeBlockSettings(BlockStateProvider filling, BlockStateProvider innerLayer, BlockStateProvider alternateInnerLayer, BlockStateProvider middleLayer,
            BlockStateProvider outerLayer, List<BlockState> innerPlacements, TagKey<Block> cannotReplace, TagKey<Block> invalidBlocks) {
        f_158287_ = filling;
        f_158288_ = innerLayer;
        f_158289_ = alternateInnerLayer;
        f_158290_ = middleLayer;
        f_158291_ = outerLayer;
        f_158292_ = innerPlacements;
        // The invalidBlocks tag is dropped and kept in no field, unlike the game's settings.
        f_158293_ = cannotReplace;
    }
}
