/*
 * Runs the hit feedback for a projectile-like source. It spawns DRAGON_SPARK particles when the
 * level is a ServerLevel and plays the dragonflame_hit sound from the Forge sound registry. Then
 * it calls m_146870_ on immediatesourceentity.
 */
package net.syteto.betterarmorymod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.syteto.betterarmorymod.init.BetterArmoryModModParticleTypes;

public class DragonFlame_HittingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(BetterArmoryModModParticleTypes.DRAGON_SPARK.get(), x, y, z, 25, 1.0,
					1.0, 1.0, 0.25);
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// When m_5776_ is false, m_5594_ takes a null first argument and a BlockPos built
				// from the doubles; the other branch passes the raw x, y, z to m_7785_.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:dragonflame_hit")),
						SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod:dragonflame_hit")),
						SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		// Runs last, so particles and sound are issued before m_146870_; the source's own level is
		// checked, not the world argument.
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
