/*
 * Takes one entity and returns on null; it adds one amplifier-0 MobEffectInstance only if the
 * entity is a LivingEntity whose level's m_5776_ is false.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Tecpatl_HittingProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The attacker gets fire resistance for 60 ticks.
		if (entity instanceof LivingEntity _livEnt) {
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0));
		}
	}
}
