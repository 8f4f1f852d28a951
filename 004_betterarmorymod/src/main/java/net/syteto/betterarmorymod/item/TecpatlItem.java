/*
 * A sword item whose m_7579_ hook hands only the attacker to Tecpatl_HittingProcedure and whose
 * tooltip gains one line. Its anonymous Tier matches RadianceItem's except that m_6631_ returns 0f
 * and the ingredient is Blocks.f_50723_. The attack speed argument is -2f, and the properties also
 * call m_41486_().
 */
package net.syteto.betterarmorymod.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.syteto.betterarmorymod.procedures.Tecpatl_HittingProcedure;

public class TecpatlItem extends SwordItem {
	public TecpatlItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1561;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return 0f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 10;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack(Blocks.f_50723_));
			}
		}, 3, -2f, new Item.Properties().m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Neither the target nor the level reaches the procedure; a null sourceentity is passed
		// through as is.
		Tecpatl_HittingProcedure.execute(sourceentity);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237113_("\u00a78Hits buffs you with fire resistance."));
	}
}
