/*
 * Reacts to Forge living-hurt events: when the config flag is on and a Mob is hurt by a source
 * whose m_7640_ result is a LivingEntity, it calls m_6710_ with null, then again with that entity
 * if m_21213_ exceeds 20.
 */
package com.sysalia.ash_of_sin_better_ai.event;

import com.sysalia.ash_of_sin_better_ai.config.BetterAIConfig;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge invokes onEntityHurt for each LivingHurtEvent through this annotation, without manual
 * registration.
 */
@Mod.EventBusSubscriber(modid = "ash_of_sin_better_ai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AshOfSinBetterAIEvent {

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if (BetterAIConfig.BETTER_AI_ON.get()) {
            if (event.getEntity().m_9236_().m_5776_()) return;
            if (event.getEntity() instanceof Mob mob) {
                // A null or non-living result fails the instanceof check below and leaves the mob
                // untouched.
                Entity target = event.getSource().m_7640_();

                if (!mob.m_9236_().m_5776_() && target instanceof LivingEntity livingTarget) {

                    // Clear the current target; retarget the attacker only once the last-hurt timestamp exceeds 20
                    mob.m_6710_(null);
                    // If m_21213_ returns 20, the mob keeps the null passed above; if it returns
                    // 21, the attacker is passed.
                    if (mob.m_21213_() > 20) {
                        mob.m_6710_(livingTarget);

                    }
                }
            }
        }
    }
}
