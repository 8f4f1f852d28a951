/*
 * Mod entry point: when the loader builds the mod, the constructor attaches the block, item,
 * feature and entity deferred registers to the mod event bus, which creates their entries during
 * registration, and then registers the server config spec.
 */
package net.talvetia.geode_plus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.talvetia.geode_plus.server.config.ServerConfigs;
import net.talvetia.geode_plus.server.registry.BlockRegistry;
import net.talvetia.geode_plus.server.registry.EntityRegistry;
import net.talvetia.geode_plus.server.registry.FeatureRegistry;
import net.talvetia.geode_plus.server.registry.ItemRegistry;

@Mod(GeodePlus.MODID)
public class GeodePlus {
    public static final String MODID = "geode_plus";

    public GeodePlus() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockRegistry.BLOCKS.register(bus);
        ItemRegistry.ITEMS.register(bus);
        FeatureRegistry.FEATURES.register(bus);
        EntityRegistry.ENTITIES.register(bus);
        // As a SERVER config its values load with a server world, and ServerConfigs.onConfigLoad
        // then copies them into ServerConfigs.BLOCKS.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfigs.SPEC);
    }
}
