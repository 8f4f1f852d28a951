// Stand-in of Forge 47's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type getType, ForgeConfigSpec getSpec, String getModId) {
    public enum Type { COMMON, CLIENT, SERVER }
}
