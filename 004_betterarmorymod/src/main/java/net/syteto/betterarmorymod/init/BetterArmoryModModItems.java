/*
 * Declares the mod's deferred item register and its eleven entries, each a supplier building a new
 * instance of that entry's own item class. Nothing is built when the class loads. The suppliers
 * run when the register, hooked onto the mod event bus by BetterArmoryModMod, fires, and each
 * RegistryObject then resolves to that single instance, so other code reaches the items through
 * get() rather than new.
 */
package net.syteto.betterarmorymod.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.BetterArmoryModMod;
import net.syteto.betterarmorymod.item.AvaritiaItem;
import net.syteto.betterarmorymod.item.BetterArmoryIconItem;
import net.syteto.betterarmorymod.item.DragonFlameTextureItem;
import net.syteto.betterarmorymod.item.GildedSwordItem;
import net.syteto.betterarmorymod.item.IcicleItem;
import net.syteto.betterarmorymod.item.RadianceItem;
import net.syteto.betterarmorymod.item.SandryctItem;
import net.syteto.betterarmorymod.item.SonicBoomTextureItem;
import net.syteto.betterarmorymod.item.SpectraItem;
import net.syteto.betterarmorymod.item.TecpatlItem;
import net.syteto.betterarmorymod.item.TidanirItem;

public class BetterArmoryModModItems {
	/**
	 * Scoped to MODID, so each name below becomes an id such as better_armory_mod:radiance, the
	 * form the tests look up.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, BetterArmoryModMod.MODID);
	/**
	 * Calling get() on any of these before registration has run throws rather than returning null.
	 */
	public static final RegistryObject<Item> RADIANCE = REGISTRY.register("radiance", () -> new RadianceItem());
	public static final RegistryObject<Item> TECPATL = REGISTRY.register("tecpatl", () -> new TecpatlItem());
	public static final RegistryObject<Item> BETTER_ARMORY_ICON = REGISTRY.register("better_armory_icon", () -> new BetterArmoryIconItem());
	public static final RegistryObject<Item> DRAGON_FLAME_TEXTURE = REGISTRY.register("dragon_flame_texture", () -> new DragonFlameTextureItem());
	public static final RegistryObject<Item> SONIC_BOOM_TEXTURE = REGISTRY.register("sonic_boom_texture", () -> new SonicBoomTextureItem());
	public static final RegistryObject<Item> AVARITIA = REGISTRY.register("avaritia", () -> new AvaritiaItem());
	public static final RegistryObject<Item> GILDED_SWORD = REGISTRY.register("gilded_sword", () -> new GildedSwordItem());
	public static final RegistryObject<Item> ICICLE = REGISTRY.register("icicle", () -> new IcicleItem());
	public static final RegistryObject<Item> SANDRYCT = REGISTRY.register("sandryct", () -> new SandryctItem());
	public static final RegistryObject<Item> SPECTRA = REGISTRY.register("spectra", () -> new SpectraItem());
	public static final RegistryObject<Item> TIDANIR = REGISTRY.register("tidanir", () -> new TidanirItem());
}
