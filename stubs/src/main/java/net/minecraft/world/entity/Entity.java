// Stand-in of Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private float xRot;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    protected boolean removed;
    public int f_19797_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.x();
    }

    public double m_20186_() {
        return position.y();
    }

    public double m_20189_() {
        return position.z();
    }

    public float m_146909_() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean m_20161_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
    }

    /**
     * Only counts ticks; Minecraft's tick does much more through its base tick.
     */
    public void tick() {
        f_19797_++;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Adds the stack to the level's drops list, where Minecraft spawns an item entity and returns
     * it.
     */
    public void m_19983_(ItemStack stack) {
        if (!stack.isEmpty() && !level.m_5776_()) {
            level.drops.add(stack);
        }
    }
}
