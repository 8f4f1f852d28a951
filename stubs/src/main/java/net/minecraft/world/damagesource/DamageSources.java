// Stand-in of Minecraft 1.20.1's DamageSources.
package net.minecraft.world.damagesource;

/**
 * Each call gives a new source, where Minecraft returns one cached source per type.
 */
public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource("magic", null, null);
    }

    public DamageSource m_269264_() {
        return new DamageSource("generic", null, null);
    }
}
