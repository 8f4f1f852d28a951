// Stand-in of Minecraft 1.20.1's Blocks: the vanilla blocks the mods, their data and the host use,
// registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_().m_60955_()));
    public static final Block STONE = register("stone", solid());
    public static final Block CALCITE = register("calcite", solid());
    public static final Block SMOOTH_BASALT = register("smooth_basalt", solid());
    public static final Block EMERALD_BLOCK = register("emerald_block", solid());
    public static final Block f_271329_ = register("torchflower", new Block(BlockBehaviour.Properties.m_284310_().m_60955_()));
    public static final Block f_50723_ = register("crying_obsidian", solid());

    static {
        // Lava is a plain solid block here, unlike the game's liquid block, and these five get no
        // fields.
        for (String id : new String[] {"bedrock", "lava", "ice", "packed_ice", "blue_ice"}) {
            register(id, solid());
        }
    }

    private static Block solid() {
        return new Block(BlockBehaviour.Properties.m_284310_());
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
