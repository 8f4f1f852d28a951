// Stand-in of Minecraft 1.20.1's RedstoneTorchBlock: only its LIT property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RedstoneTorchBlock {
    public static final BooleanProperty f_55674_ = BooleanProperty.create("lit");
}
