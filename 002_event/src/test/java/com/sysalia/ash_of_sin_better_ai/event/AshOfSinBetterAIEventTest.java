/*
 * Tests when a hurt zombie turns on its attacker, using one server-side zombie. hurtAtTick writes
 * the given tick into the zombie's f_19797_ before dealing 1.0 through m_6469_, so each hit can be
 * placed at a chosen tick. The outcome depends on the earlier hit as well as the current one.
 * Other tests cover a non-living source, a mob in a ClientLevel and the BETTER_AI_ON switch.
 */
package com.sysalia.ash_of_sin_better_ai.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sysalia.ash_of_sin_better_ai.config.BetterAIConfig;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class AshOfSinBetterAIEventTest {
    private final ServerLevel level = new MinecraftServer(0L).overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    private final Zombie zombie = EntityType.ZOMBIE.create(level);

    /**
     * Always the same zombie, so whatever one call leaves behind carries into the next.
     */
    private Zombie hurtAtTick(int tick, DamageSource source) {
        zombie.f_19797_ = tick;
        zombie.m_6469_(source, 1.0F);
        return zombie;
    }

    @Test
    void commonConfigIsRegisteredOnLoad() {
        assertEquals(1, ModLoader.CONFIGS.stream().filter(c -> c.getSpec() == BetterAIConfig.SPEC && c.getType() == ModConfig.Type.COMMON).count());
    }

    @Test
    void hurtMobTargetsLivingAttackerOnceItsLastHitWasAfterTick20() {
        DamageSource hit = new DamageSource("player", player, player);
        // The first hit at 21 leaves no target; the second at 22, which follows a hit later than
        // tick 20, makes the player the target.
        assertNull(hurtAtTick(21, hit).getTarget());
        assertSame(player, hurtAtTick(22, hit).getTarget());
    }

    @Test
    void afterALastHitAtTick20TheMobOnlyDropsItsTarget() {
        DamageSource hit = new DamageSource("player", player, player);
        hurtAtTick(20, hit);
        // Even a target set by hand is cleared by a hit at 40 when the earlier hit was at tick 20.
        zombie.m_6710_(player);
        assertNull(hurtAtTick(40, hit).getTarget());
    }

    @Test
    void nonLivingSourceKeepsTheTarget() {
        zombie.m_6710_(player);
        Arrow arrow = EntityType.ARROW.create(level);
        assertSame(player, hurtAtTick(40, new DamageSource("arrow", arrow, null)).getTarget());
    }

    @Test
    void clientSideDoesNothing() {
        ClientLevel client = new ClientLevel();
        Zombie clientZombie = EntityType.ZOMBIE.create(client);
        clientZombie.f_19797_ = 40;
        ServerPlayer attacker = new ServerPlayer(level);
        // The event is posted directly for a mob in a ClientLevel with a server player as
        // attacker, and no target may result.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(clientZombie, new DamageSource("player", attacker, attacker), 1.0F));
        assertNull(clientZombie.getTarget());
    }

    @Test
    void switchedOffDoesNothing() {
        BetterAIConfig.BETTER_AI_ON.set(false);
        try {
            assertNull(hurtAtTick(40, new DamageSource("player", player, player)).getTarget());
        } finally {
            // BETTER_AI_ON is static, so finally restores it for later tests even when the
            // assertion fails.
            BetterAIConfig.BETTER_AI_ON.set(true);
        }
    }
}
