/*
 * Declares a projectile entity that adds no behaviour of its own: its constructor and its
 * HitResult override only pass their arguments to AbstractHurtingProjectile.
 */
package net.talvetia.geode_plus.server.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class WrappistHornEffect extends AbstractHurtingProjectile {
    public WrappistHornEffect(EntityType<? extends WrappistHornEffect> entityType, Level level) {
        super(entityType, level);
    }
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
    }
}
