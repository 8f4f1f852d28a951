/*
 * Declares the deferred sound-event register and four sound events, each made by
 * SoundEvent.m_262824_ from a ResourceLocation whose path repeats its registry name. The namespace
 * there is the literal "better_armory_mod", equal to MODID, so a changed mod id must also be
 * changed in these strings. The tests fetch each sound by its registry id and match the played
 * event by identity.
 */
package net.syteto.betterarmorymod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.BetterArmoryModMod;

public class BetterArmoryModModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BetterArmoryModMod.MODID);
	public static final RegistryObject<SoundEvent> DRAGONFLAME_HIT = REGISTRY.register("dragonflame_hit", () -> SoundEvent.m_262824_(new ResourceLocation("better_armory_mod", "dragonflame_hit")));
	public static final RegistryObject<SoundEvent> FREEZE_HIT = REGISTRY.register("freeze_hit", () -> SoundEvent.m_262824_(new ResourceLocation("better_armory_mod", "freeze_hit")));
	public static final RegistryObject<SoundEvent> SANDRYCT_HIT = REGISTRY.register("sandryct_hit", () -> SoundEvent.m_262824_(new ResourceLocation("better_armory_mod", "sandryct_hit")));
	public static final RegistryObject<SoundEvent> SPECTRA_HIT = REGISTRY.register("spectra_hit", () -> SoundEvent.m_262824_(new ResourceLocation("better_armory_mod", "spectra_hit")));
}
