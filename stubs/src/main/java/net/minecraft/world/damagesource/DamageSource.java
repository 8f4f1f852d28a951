// Stand-in of Minecraft 1.20.1's DamageSource: its type's name, the entity responsible and the direct one.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String type, Entity directEntity, Entity causingEntity) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }
}
