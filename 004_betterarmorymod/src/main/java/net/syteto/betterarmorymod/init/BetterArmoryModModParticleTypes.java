/*
 * Declares the deferred particle-type register with three entries, dragon_spark, iceflake and
 * sandust, each a SimpleParticleType built with false. The tests count bursts by comparing spawned
 * options to get() by identity, which works because each entry resolves to its one registered
 * instance.
 */
package net.syteto.betterarmorymod.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.BetterArmoryModMod;

public class BetterArmoryModModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, BetterArmoryModMod.MODID);
	public static final RegistryObject<SimpleParticleType> DRAGON_SPARK = REGISTRY.register("dragon_spark", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ICEFLAKE = REGISTRY.register("iceflake", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SANDUST = REGISTRY.register("sandust", () -> new SimpleParticleType(false));
}
