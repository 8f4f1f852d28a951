/*
 * Registers the single entity type, wrappist_horn_effect, on a deferred entity-type register that
 * the mod constructor attaches to the mod bus.
 */
package net.talvetia.geode_plus.server.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.talvetia.geode_plus.GeodePlus;
import net.talvetia.geode_plus.server.projectile.WrappistHornEffect;

public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, GeodePlus.MODID);

    /**
     * Built lazily from WrappistHornEffect's constructor in the MISC category, with 1.0 by 1.0
     * given to m_20699_; the string handed to m_20712_ repeats the registry id.
     */
    public static final RegistryObject<EntityType<WrappistHornEffect>> WRAPPIST_HORN_EFFECT = ENTITIES.register("wrappist_horn_effect",
            () -> EntityType.Builder.<WrappistHornEffect>m_20704_(WrappistHornEffect::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("wrappist_horn_effect"));
}
