// Stand-in of Minecraft 1.20.1's Rotation: turns horizontal directions about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction direction) {
        Direction turned = direction;
        for (int i = 0; i < ordinal(); i++) {
            turned = turned.getClockWise();
        }
        return turned;
    }
}
