// Stand-in of Minecraft 1.20.1's Mob: its target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    /**
     * Sets the target directly, without the change-target event Forge posts.
     */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }
}
