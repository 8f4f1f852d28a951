/*
 * Same pattern as the icicle hit, with different values. A LivingEntity gets MobEffects.f_19620_
 * for 40 with amplifier 1, and sandryct_hit plays at volume 16. If m_21023_ then reports that
 * effect, four callbacks are queued at delays 10 through 40. Each one emits 25 SANDUST particles
 * at the entity's current position, with 0.5 where the icicle code uses 0.7.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.syteto.betterarmorymod.BetterArmoryModMod;
import net.syteto.betterarmorymod.init.BetterArmoryModModParticleTypes;

public class Sandryct_HittingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt) {
			// The effect is added only on the side where the entity's level gives m_5776_ false.
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 1, false, false));
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// Volume 16 is far above the 0.5f and 1 used by the other hit procedures; both
				// branches pass the same value.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:sandryct_hit")),
						SoundSource.NEUTRAL, 16, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:sandryct_hit")),
						SoundSource.NEUTRAL, 16, 1, false);
			}
		}
		{
			// A non-living entity, or one that does not report f_19620_, ends the method here with
			// no bursts queued.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19620_)) {
				// Delays 10, 20, 30 and 40 end at 40, the same number given as the effect length
				// above.
				BetterArmoryModMod.queueServerWork(10, () -> {
					// The entity is rechecked with m_6084_ when the callback runs; if the check
					// fails, that burst is skipped.
					if (!entity.m_6084_()) {
						return;
					}
					// The particles use the entity's position at run time, not the x, y, z passed
					// in.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.SANDUST.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.5, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(20, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.SANDUST.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.5, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(30, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.SANDUST.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.5, 0, 0.1);
				});
				// Last of the four bursts; its delay matches the effect length of 40.
				BetterArmoryModMod.queueServerWork(40, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.SANDUST.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.5, 0, 0.1);
				});
			}
		}
	}
}
