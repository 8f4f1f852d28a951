/*
 * A sword on the shared constant Tier with m_43927_ called with no arguments as its ingredient.
 * Its m_6883_ override runs the parent first and then runs Tidanir_HoldingProcedure for the
 * holding entity, but only while the selected argument is true. The level and slot go only to the
 * parent. In the test, the sword in slot 3 takes effect only once the player's selected index is
 * 3.
 */
package net.syteto.betterarmorymod.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.syteto.betterarmorymod.procedures.Tidanir_HoldingProcedure;

public class TidanirItem extends SwordItem {
	public TidanirItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1561;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 3f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 10;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_();
			}
		}, 3, -2.4f, new Item.Properties());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Only while the sword is the selected hotbar item.
		if (selected)
			Tidanir_HoldingProcedure.execute(entity);
	}
}
