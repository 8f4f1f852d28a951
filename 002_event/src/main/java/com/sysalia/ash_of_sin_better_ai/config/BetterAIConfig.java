/*
 * Builds the COMMON config spec holding one boolean, better_ai_on, default true, with a
 * translation key; the static block defines it before build(), so both fields are set once the
 * class loads.
 */
package com.sysalia.ash_of_sin_better_ai.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common settings, registered as a COMMON config by the mod's constructor.
 */
public class BetterAIConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue BETTER_AI_ON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        BETTER_AI_ON = builder.translation("config.ash_of_sin_better_ai.common.better_ai_on")
                .comment("Whether a hurt mob turns on the living entity that hurt it.").define("better_ai_on", true);
        SPEC = builder.build();
    }
}
