/*
 * Registers two world-generation features, geode and ocean_geode, on a deferred feature register
 * that the mod constructor attaches to the mod bus. Both are built from the same
 * GeodeConfiguration.f_160812_ value, so they take one configuration type and differ only in their
 * feature class.
 */
package net.talvetia.geode_plus.server.registry;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.talvetia.geode_plus.GeodePlus;
import net.talvetia.geode_plus.server.world.feature.GeodeFeature;
import net.talvetia.geode_plus.server.world.feature.OceanGeodeFeature;

public class FeatureRegistry {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, GeodePlus.MODID);

    public static final RegistryObject<Feature<GeodeConfiguration>> GEODE = FEATURES.register("geode", () -> new GeodeFeature(GeodeConfiguration.f_160812_));
    public static final RegistryObject<Feature<GeodeConfiguration>> OCEAN_GEODE = FEATURES.register("ocean_geode", () -> new OceanGeodeFeature(GeodeConfiguration.f_160812_));
}
