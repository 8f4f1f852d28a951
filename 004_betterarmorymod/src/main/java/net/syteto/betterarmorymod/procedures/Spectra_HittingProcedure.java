/*
 * Handles a hit that affects both sides. The attacker gets MobEffects.f_19596_ for 60 with
 * amplifier 2, and the target gets MobEffects.f_19615_ for 100 with amplifier 2 and both flags
 * false. spectra_hit then plays. If the target reports f_19615_, five callbacks emit vanilla
 * ParticleTypes.f_123746_ at the target's current position.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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

public class Spectra_HittingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			Entity sourceentity) {
		// Both entities are required; if either one is null, neither effect, the sound nor the
		// particles happen.
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity instanceof LivingEntity _livEnt) {
			// Uses the three-argument MobEffectInstance constructor, unlike the target's effect
			// below, which passes false, false explicitly.
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 2));
		}
		if (entity instanceof LivingEntity _livEnt) {
			// Each effect is added only where that entity's own level reports m_5776_ false.
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 2, false, false));
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:spectra_hit")),
						SoundSource.PLAYERS, 1, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:spectra_hit")),
						SoundSource.PLAYERS, 1, 1, false);
			}
		}
		{
			// Only the target's f_19615_ is checked; the attacker's effect has no bearing on the
			// bursts.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19615_)) {
				// Delays are 10, 20, 40, 60 and 70, so the gaps are uneven: 10, 20, 20 and 10,
				// with none at 30 or 50.
				BetterArmoryModMod.queueServerWork(10, () -> {
					// The entity is rechecked with m_6084_ when the callback runs; if the check
					// fails, that burst is skipped.
					if (!entity.m_6084_()) {
						return;
					}
					// Sixteen particles are spawned at the target's run-time position, with 1.5 as
					// the second offset value.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(), 16, 0, 1.5, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(20, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(), 16, 0, 1.5, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(40, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(), 16, 0, 1.5, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(60, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(), 16, 0, 1.5, 0, 0.1);
				});
				// The last burst, at 70, still falls within the effect length of 100, and it uses
				// 12 particles instead of 16.
				BetterArmoryModMod.queueServerWork(70, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123746_, entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(), 12, 0, 1.5, 0, 0.1);
				});
			}
		}
	}
}
