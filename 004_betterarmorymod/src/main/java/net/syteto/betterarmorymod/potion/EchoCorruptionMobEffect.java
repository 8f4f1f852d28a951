/*
 * A HARMFUL mob effect with color value -16751002 whose m_6742_ passes the entity's level and the
 * entity to EchoCorruption_ActiveProcedure.
 */
package net.syteto.betterarmorymod.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.syteto.betterarmorymod.procedures.EchoCorruption_ActiveProcedure;

public class EchoCorruptionMobEffect extends MobEffect {
	public EchoCorruptionMobEffect() {
		super(MobEffectCategory.HARMFUL, -16751002);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		EchoCorruption_ActiveProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true for every duration and amplifier; neither argument is read.
		return true;
	}
}
