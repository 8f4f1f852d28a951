/*
 * A sword on the shared constant Tier with m_43927_ called with no arguments as its ingredient.
 * Unlike the Icicle and Sandryct swords, its m_7579_ override also passes sourceentity, so
 * Spectra_HittingProcedure sees the attacker as well as the hit entity and that entity's m_9236_,
 * m_20185_, m_20186_ and m_20189_ results. The parent runs first, and its result is returned
 * unchanged.
 */
package net.syteto.betterarmorymod.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.ItemStack;
import net.syteto.betterarmorymod.procedures.Spectra_HittingProcedure;

public class SpectraItem extends SwordItem {
	public SpectraItem() {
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
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		Spectra_HittingProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, sourceentity);
		return retval;
	}
}
