// Stand-in of Minecraft 1.20.1's Enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment SILK_TOUCH = new Enchantment();
}
