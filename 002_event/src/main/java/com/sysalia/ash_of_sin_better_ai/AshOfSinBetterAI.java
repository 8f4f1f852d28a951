/*
 * Mod entry point whose constructor registers BetterAIConfig.SPEC as a COMMON config through
 * ModLoadingContext; the event test checks it is registered exactly once.
 */
package com.sysalia.ash_of_sin_better_ai;

import com.sysalia.ash_of_sin_better_ai.config.BetterAIConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(AshOfSinBetterAI.MODID)
public class AshOfSinBetterAI {
    public static final String MODID = "ash_of_sin_better_ai";

    public AshOfSinBetterAI() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BetterAIConfig.SPEC);
    }
}
