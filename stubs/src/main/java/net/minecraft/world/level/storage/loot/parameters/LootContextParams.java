// Stand-in of Minecraft 1.20.1's LootContextParams: the one parameter the mods read.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemStack;

public class LootContextParams {
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>();
}
