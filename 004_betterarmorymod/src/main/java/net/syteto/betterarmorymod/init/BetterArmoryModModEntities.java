/*
 * Declares the mod's deferred entity-type register with one entry, dragon_flame: a MISC type built
 * on DragonFlameEntity's constructor with m_20699_(0.5, 0.5). The supplier runs only when the
 * register fires on the mod bus that BetterArmoryModMod hooks it to.
 */
package net.syteto.betterarmorymod.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.BetterArmoryModMod;
import net.syteto.betterarmorymod.entity.DragonFlameEntity;

public class BetterArmoryModModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BetterArmoryModMod.MODID);
	public static final RegistryObject<EntityType<DragonFlameEntity>> DRAGON_FLAME = REGISTRY.register("dragon_flame",
			() -> EntityType.Builder.<DragonFlameEntity>m_20704_(DragonFlameEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("dragon_flame"));
}
