// Stand-in of Minecraft 1.20.1's Items: the vanilla items the mods and their data name, registered
// under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42110_ = register("emerald_block");
    public static final Item f_42417_ = register("gold_ingot");

    static {
        register("glowstone_dust");
        register("redstone");
    }

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
