/*
 * Checks a dragon flame's reaction to hitting an entity. A flame is created in a new server's
 * overworld, placed at (1, 2, 3) and handed an EntityHitResult for a freshly made zombie through
 * m_6532_. The level's recorded particles and sounds are then read back, and m_6084_ must report
 * false.
 */
package net.syteto.betterarmorymod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.registries.ForgeRegistries;
import net.syteto.betterarmorymod.init.BetterArmoryModModEntities;
import net.syteto.betterarmorymod.init.BetterArmoryModModParticleTypes;

import org.junit.jupiter.api.Test;

class DragonFlameEntityTest {
    @Test
    void hittingSendsSparksPlaysItsSoundAndIsDiscarded() {
        ServerLevel level = new MinecraftServer(0L).overworld();
        DragonFlameEntity flame = BetterArmoryModModEntities.DRAGON_FLAME.get().create(level);
        flame.setPos(1, 2, 3);
        flame.m_6532_(new EntityHitResult(EntityType.ZOMBIE.create(level)));
        // Only index 0 is checked, so the 25-spark burst and the hit sound must be recorded before
        // any other particle or sound.
        assertSame(BetterArmoryModModParticleTypes.DRAGON_SPARK.get(), level.particles.get(0).options());
        assertEquals(25, level.particles.get(0).count());
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("better_armory_mod", "dragonflame_hit")), level.sounds.get(0).event());
        assertFalse(flame.m_6084_());
    }
}
