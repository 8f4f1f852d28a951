/*
 * Reacts to a hit on entity. A LivingEntity gets MobEffects.f_19597_ with length 60 and amplifier
 * 1, and freeze_hit plays at volume 0.5f. If the entity then reports that effect through m_21023_,
 * six callbacks are queued with BetterArmoryModMod.queueServerWork. Each of them emits 25 ICEFLAKE
 * particles at the entity's position at the moment it runs.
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

public class IcicleHittingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt) {
			// The effect is added only when the entity's own level reports m_5776_ false;
			// otherwise this step does nothing.
			if (!_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:freeze_hit")),
						SoundSource.PLAYERS, 0.5f, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:freeze_hit")),
						SoundSource.PLAYERS, 0.5f, 1, false);
			}
		}
		{
			// Queueing depends on m_21023_, not on the add above; a non-living entity never queues
			// any bursts.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19597_)) {
				// The delays 10, 20, 30, 40, 50 and 60 step by 10 and end at 60, the same number
				// given as the effect length above, so changing one without the other puts them
				// out of step.
				BetterArmoryModMod.queueServerWork(10, () -> {
					// Each callback checks m_6084_ when it runs, not when queued; the entity and
					// world are captured from this call.
					if (!entity.m_6084_()) {
						return;
					}
					// Coordinates are read inside the callback, so each burst follows the entity
					// rather than the original x, y, z.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(20, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(30, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(40, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
				BetterArmoryModMod.queueServerWork(50, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
				// Last burst; it shares the number 60 with the effect length, and the two should
				// change together.
				BetterArmoryModMod.queueServerWork(60, () -> {
					if (!entity.m_6084_()) {
						return;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(BetterArmoryModModParticleTypes.ICEFLAKE.get(),
								entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 25, 0, 0.7, 0, 0.1);
				});
			}
		}
	}
}
