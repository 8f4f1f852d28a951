/*
 * Acts as the mod entry point, registering the client config when it is constructed, and decides
 * which entities auto-lock should skip. lockIgnored turns the configured id list into entity types
 * once, caches them in a static set, then answers by checking the entity's type against that set.
 */
package com.garlania.eflw;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(EFLW.MODID)
public class EFLW {
    public static final String MODID = "eflw";
    private static final Logger LOGGER = LogUtils.getLogger();
    public static Set<? extends EntityType<?>> entitiesLockIgnored = new HashSet<>();

    public static boolean lockIgnored(Entity entity) {
        if(entity == null) {
            return true;
        }
        if(entity.m_20147_()) {
            return true;
        }
        // The set is filled only while it is empty, so later edits to the config list are not read
        // again. An empty list is read again on every call.
        if(entitiesLockIgnored.isEmpty()) {
            entitiesLockIgnored = Config.ENTITIES_NOT_AUTO_LOCK.get().stream()
                    .map(name -> ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(name)))
                    .collect(Collectors.toSet());
        }
        return entitiesLockIgnored.contains(entity.m_6095_());
    }

    public EFLW() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_SPEC);
    }
}
