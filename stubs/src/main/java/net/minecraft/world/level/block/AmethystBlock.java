// Stand-in of Minecraft 1.20.1's AmethystBlock.
package net.minecraft.world.level.block;

public class AmethystBlock extends Block {
    public AmethystBlock(Properties properties) {
        super(properties);
    }
}
