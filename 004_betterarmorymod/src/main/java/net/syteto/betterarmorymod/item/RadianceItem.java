/*
 * A sword item whose m_7579_ hook also runs Radiance_HittingProcedure and whose tooltip gains two
 * text lines. The tier is an anonymous Tier that returns fixed values and uses Blocks.f_271329_ as
 * its m_6282_ ingredient. That tier, 3 and -2.4f go to the SwordItem constructor. On m_7579_, the
 * superclass result is computed first, the procedure runs, and that same result is returned
 * unchanged.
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
import net.syteto.betterarmorymod.procedures.Radiance_HittingProcedure;

public class RadianceItem extends SwordItem {
	public RadianceItem() {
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
				return Ingredient.m_43927_(new ItemStack(Blocks.f_271329_));
			}
		}, 3, -2.4f, new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// World and position come from entity, the first LivingEntity argument, not from the
		// attacker; sourceentity is passed last.
		Radiance_HittingProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
				entity, sourceentity);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// These lines are added after the superclass call, so they come after anything it put in
		// the list.
		list.add(Component.m_237113_("§8On hit makes the target glow."));
		list.add(Component.m_237113_("§8Hits buffs you with haste."));
	}
}
