// Stand-in of Minecraft 1.20.1's LivingEntity: health, hurt and death with Forge's events, mob effects
// ticked as Minecraft ticks them, and the items in hand.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health = 20.0F;
    private boolean dead;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !dead;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().m_5776_() || !m_6084_() || m_20147_()) {
            return false;
        }
        // The amount the hurt event leaves comes straight off health, with no armour and no hurt
        // cooldown; Minecraft skips hits during its invulnerability ticks and reduces damage by
        // armour first.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        if (source.m_7639_() instanceof LivingEntity) {
            lastHurtByMobTimestamp = f_19797_;
        }
        if (health <= 0.0F) {
            dead = true;
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick(this));
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // A new instance replaces any instance of the same effect outright, where Minecraft merges
        // them, keeping the longer or stronger one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : hands[1];
    }

    public ItemStack m_21205_() {
        return hands[0];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }
}
