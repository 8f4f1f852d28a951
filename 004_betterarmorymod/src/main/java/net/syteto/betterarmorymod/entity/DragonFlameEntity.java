/*
 * A projectile on AbstractHurtingProjectile whose m_6532_ override lets the parent handle the
 * HitResult first. It then passes the results of m_9236_, m_20185_, m_20186_ and m_20189_, plus
 * itself, to DragonFlame_HittingProcedure.execute.
 */
package net.syteto.betterarmorymod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.syteto.betterarmorymod.procedures.DragonFlame_HittingProcedure;

public class DragonFlameEntity extends AbstractHurtingProjectile {
	public DragonFlameEntity(EntityType<? extends DragonFlameEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		DragonFlame_HittingProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
