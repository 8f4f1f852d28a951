/*
 * For a LivingEntity whose level reports m_5776_ false, adds MobEffects.f_19608_ with length 1 and
 * amplifier 1; null and non-living entities are ignored.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Tidanir_HoldingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt) {
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 1, 1));
		}
	}
}
