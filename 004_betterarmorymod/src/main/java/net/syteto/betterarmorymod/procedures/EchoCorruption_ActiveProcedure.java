package net.syteto.betterarmorymod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EchoCorruption_ActiveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// One point of magic damage on each tick of the effect, off the client only.
		if (world instanceof Level _level && !_level.m_5776_() && entity instanceof LivingEntity)
			entity.m_6469_(_level.m_269111_().m_269425_(), 1);
	}
}
