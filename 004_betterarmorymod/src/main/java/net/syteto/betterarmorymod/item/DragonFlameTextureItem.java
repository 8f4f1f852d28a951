/*
 * An Item subclass with no behavior of its own, built from m_41487_(64) and Rarity.COMMON.
 */
package net.syteto.betterarmorymod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DragonFlameTextureItem extends Item {
	public DragonFlameTextureItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
