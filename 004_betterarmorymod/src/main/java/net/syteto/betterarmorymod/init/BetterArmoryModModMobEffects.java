/*
 * Declares the deferred mob-effect register for the mod id with one entry, echo_corruption, whose
 * supplier builds an EchoCorruptionMobEffect only when the register fires on the mod event bus.
 */
package net.syteto.betterarmorymod.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.BetterArmoryModMod;
import net.syteto.betterarmorymod.potion.EchoCorruptionMobEffect;

public class BetterArmoryModModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, BetterArmoryModMod.MODID);
	public static final RegistryObject<MobEffect> ECHO_CORRUPTION = REGISTRY.register("echo_corruption", () -> new EchoCorruptionMobEffect());
}
