// Stand-in of Minecraft 1.20.1's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record Ingredient(List<ItemStack> items) {
    /**
     * Keeps empty stacks as given, while Minecraft's of drops them before building the ingredient.
     */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(List.of(stacks));
    }
}
