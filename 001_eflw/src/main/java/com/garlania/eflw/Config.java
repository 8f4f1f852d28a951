/*
 * Defines the mod's client-side Forge configuration in a static initializer: three on/off
 * switches, an auto-lock distance and a list of entity ids that auto-lock skips. Each value is
 * defined on one shared builder through helpers that first attach a translation key and a comment.
 * CLIENT_SPEC is built only after all of them, so every value belongs to the spec.
 */
package com.garlania.eflw;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class Config {

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec.BooleanValue OPTIMIZE_INPUT_WHEN_EF_LOCK;
    public static final ForgeConfigSpec.BooleanValue AUTO_LOCK;
    public static final ForgeConfigSpec.BooleanValue AUTO_ROTATE_FRONT;
    public static final ForgeConfigSpec.IntValue AUTO_LOCK_DIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENTITIES_NOT_AUTO_LOCK;

    static {
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        OPTIMIZE_INPUT_WHEN_EF_LOCK = createBool(clientBuilder, "optimize_input_when_ef_lock", true, "是否优化在史诗战斗锁敌模式下的输入。启用后方向键将相对玩家模型，而非相机。");
        AUTO_LOCK = createBool(clientBuilder, "auto_lock", true, "是否自动锁敌");
        AUTO_ROTATE_FRONT = createBool(clientBuilder, "auto_rotate_front", true, "是否自动往相机回正");
        // The default is 5 blocks and the minimum is 1, with no upper bound beyond
        // Integer.MAX_VALUE.
        AUTO_LOCK_DIST = createInt(clientBuilder, "auto_lock_dist", 5, 1, "自动锁敌的有效距离");
        ENTITIES_NOT_AUTO_LOCK = clientBuilder.comment("不会自动锁的实体")
                .defineListAllowEmpty(List.of("不会自动锁的实体"), () -> List.of("minecraft:villager"), Config::validateEntityName);

        CLIENT_SPEC = clientBuilder.build();
    }

    private static ForgeConfigSpec.IntValue createInt(ForgeConfigSpec.Builder builder, String key, int defaultValue, int min, String... comment) {
        return builder.translation("config.eflw.common." + key).comment(comment).defineInRange(key, defaultValue, min, Integer.MAX_VALUE);
    }

    private static ForgeConfigSpec.BooleanValue createBool(ForgeConfigSpec.Builder builder, String key, boolean defaultValue, String... comment) {
        return builder.translation("config.eflw.common." + key).comment(comment).define(key, defaultValue);
    }

    private static boolean validateEntityName(final Object obj) {
        // Accepts an entry only if it is a String that names a registered entity type, such as
        // minecraft:villager.
        return obj instanceof final String entityName && ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation(entityName));
    }

}
