/*
 * Defines one server setting, whether a silk-touch break of a budding block drops that block, and
 * mirrors its value into BLOCKS.allowSilkTouch. That field starts at true and keeps that default
 * until the first load event arrives.
 */
package net.talvetia.geode_plus.server.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.talvetia.geode_plus.GeodePlus;

/**
 * Server settings. The plain values in BLOCKS are copied from the spec whenever Forge loads or
 * reloads this config.
 */
@Mod.EventBusSubscriber(modid = GeodePlus.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ServerConfigs {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue ALLOW_SILK_TOUCH;
    public static final BlockConfig BLOCKS = new BlockConfig();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        ALLOW_SILK_TOUCH = builder.comment("Whether a budding block broken with silk touch drops itself.").define("allowSilkTouch", true);
        SPEC = builder.build();
    }

    public static class BlockConfig {
        public boolean allowSilkTouch = true;
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // Every config of this mod passes through here, so the identity check against SPEC keeps
        // another config's event from overwriting the field.
        if (event.getConfig().getSpec() == SPEC) {
            BLOCKS.allowSilkTouch = ALLOW_SILK_TOUCH.get();
        }
    }
}
