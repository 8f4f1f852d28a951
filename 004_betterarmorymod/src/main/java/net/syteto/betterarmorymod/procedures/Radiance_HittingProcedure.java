/*
 * Applies hit effects to both sides and returns at once if either entity is null, so a null
 * attacker also spares the target. Otherwise it adds a MobEffectInstance at amplifier 0 to each
 * side that is a LivingEntity whose level's m_5776_ is false. A non-living side is skipped without
 * affecting the other.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class Radiance_HittingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The target glows for 100 ticks.
		if (entity instanceof LivingEntity _livEnt) {
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
		}
		// The attacker gets haste for 60 ticks.
		if (sourceentity instanceof LivingEntity _livEnt) {
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0));
		}
	}
}
