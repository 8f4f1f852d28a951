// Stand-in of Minecraft 1.20.1's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
    /**
     * In this stub the empty shape is a zero-size box at the origin, while Minecraft's holds no
     * box.
     */
    private static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape empty() {
        return EMPTY;
    }
}
