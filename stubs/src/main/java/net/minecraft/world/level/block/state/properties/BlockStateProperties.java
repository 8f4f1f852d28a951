// Stand-in of Minecraft 1.20.1's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.create("waterlogged");
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing", Direction.values());
}
