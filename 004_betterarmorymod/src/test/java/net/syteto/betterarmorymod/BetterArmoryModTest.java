/*
 * Tests the weapons' hit, hold and kill effects, the mod's registrations and its delayed-work
 * queue on one server whose overworld holds a player and a zombie. Hits call the sword item's
 * m_7579_ directly, with the zombie as the hit entity and the player as attacker. ticks advances
 * the server, and delayed effects are read back from the level's recorded particles, sounds and
 * drops. Kills swap in a random source whose m_188500_ returns a fixed roll, which turns drop
 * chances into exact cut-offs. Each test builds its own server, while BetterArmoryModMod's work
 * queue is static and shared.
 */
package net.syteto.betterarmorymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.init.BetterArmoryModModItems;
import net.syteto.betterarmorymod.init.BetterArmoryModModMobEffects;
import net.syteto.betterarmorymod.init.BetterArmoryModModParticleTypes;
import net.syteto.betterarmorymod.procedures.AvaritiaEmeraldSystemProcedure;
import net.syteto.betterarmorymod.procedures.Radiance_HittingProcedure;
import net.syteto.betterarmorymod.procedures.Spectra_HittingProcedure;

import org.junit.jupiter.api.Test;

class BetterArmoryModTest {
    private final MinecraftServer server = new MinecraftServer(0L);
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    private final Zombie zombie = EntityType.ZOMBIE.create(level);

    BetterArmoryModTest() {
        level.addFreshEntity(player);
        level.addFreshEntity(zombie);
    }

    /**
     * Arms the player, then calls m_7579_ on the stack's own item with the zombie as the hit
     * entity and the player as attacker; every sword must return true.
     */
    private void hit(RegistryObject<Item> sword) {
        ItemStack stack = new ItemStack(sword.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        assertTrue(stack.m_41720_().m_7579_(stack, zombie, player));
    }

    /**
     * Gathers m_7373_ lines as plain strings, so formatting codes such as §8 stay in the expected
     * text.
     */
    private List<String> tooltip(RegistryObject<Item> item) {
        List<Component> lines = new ArrayList<>();
        item.get().m_7373_(new ItemStack(item.get()), level, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * One tickServer call per tick, so the delays and effect durations below are counted in these
     * calls.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tickServer();
        }
    }

    /**
     * Counts of the recorded spawns whose options are this exact instance, in spawn order: [25,
     * 25] means two spawns of 25 each.
     */
    private List<Integer> bursts(ParticleOptions type) {
        return level.particles.stream().filter(p -> p.options() == type).map(Level.Particle::count).toList();
    }

    private SoundEvent sound(String id) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(BetterArmoryModMod.MODID, id));
    }

    /**
     * Arms the player, fixes the level's random double at roll, then deals 100 damage from a
     * player source to kill the victim. Only m_188500_ is overridden, so other random calls still
     * follow seed 0.
     */
    private void killWith(Zombie victim, RegistryObject<Item> sword, double roll) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(sword.get()));
        level.f_46441_ = new LegacyRandomSource(0L) {
            @Override
            public double m_188500_() {
                return roll;
            }
        };
        victim.m_6469_(new DamageSource("player", player, player), 100.0F);
    }

    @Test
    void radianceMakesTheTargetGlowAndHastesTheAttacker() {
        hit(BetterArmoryModModItems.RADIANCE);
        assertTrue(zombie.m_21023_(MobEffects.f_19619_));
        assertTrue(player.m_21023_(MobEffects.f_19598_));
        assertEquals(List.of("§8On hit makes the target glow.", "§8Hits buffs you with haste."), tooltip(BetterArmoryModModItems.RADIANCE));
    }

    @Test
    void tecpatlGivesTheAttackerFireResistance() {
        hit(BetterArmoryModModItems.TECPATL);
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        assertFalse(zombie.m_21023_(MobEffects.f_19607_));
        assertTrue(BetterArmoryModModItems.TECPATL.get().isFireResistant());
        assertEquals(List.of("§8Hits buffs you with fire resistance."), tooltip(BetterArmoryModModItems.TECPATL));
    }

    @Test
    void everythingIsRegisteredUnderTheModsIds() {
        // All eleven names from the item register; a failure is reported with the missing id.
        for (String id : List.of("radiance", "tecpatl", "better_armory_icon", "dragon_flame_texture", "sonic_boom_texture", "avaritia",
                "gilded_sword", "icicle", "sandryct", "spectra", "tidanir")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(BetterArmoryModMod.MODID, id)), id);
        }
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation(BetterArmoryModMod.MODID, "echo_corruption")));
        for (String id : List.of("dragonflame_hit", "freeze_hit", "sandryct_hit", "spectra_hit")) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation(BetterArmoryModMod.MODID, id)), id);
        }
        for (String id : List.of("dragon_spark", "iceflake", "sandust")) {
            assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(new ResourceLocation(BetterArmoryModMod.MODID, id)), id);
        }
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation(BetterArmoryModMod.MODID, "dragon_flame")));
    }

    @Test
    void echoCorruptionHurtsOnEachTickItLasts() {
        MobEffect echo = BetterArmoryModModMobEffects.ECHO_CORRUPTION.get();
        // The effect lasts 3 ticks: the test expects 18 health after two ticks and 17 after three
        // more. By then the effect is gone and causes no further loss.
        zombie.m_7292_(new MobEffectInstance(echo, 3));
        ticks(2);
        assertEquals(18.0F, zombie.getHealth());
        ticks(3);
        assertEquals(17.0F, zombie.getHealth());
        assertFalse(zombie.m_21023_(echo));
    }

    @Test
    void avaritiaKillDropsAnEmeraldOnARollBelowAQuarter() {
        // A roll of 0.2499 yields exactly one Items.f_42616_ drop and nothing else.
        killWith(zombie, BetterArmoryModModItems.AVARITIA, 0.2499);
        assertEquals(List.of(Items.f_42616_), level.drops.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void gildedDropsGoldAndTheRollOfAQuarterDropsNothing() {
        killWith(zombie, BetterArmoryModModItems.GILDED_SWORD, 0.2499);
        assertEquals(List.of(Items.f_42417_), level.drops.stream().map(ItemStack::m_41720_).toList());
        level.drops.clear();
        // A fresh zombie killed at exactly 0.25 drops nothing, so the chance check is strictly
        // below a quarter.
        killWith(EntityType.ZOMBIE.create(level), BetterArmoryModModItems.GILDED_SWORD, 0.25);
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void otherKillersOrItemsDropNothing() {
        killWith(zombie, BetterArmoryModModItems.RADIANCE, 0.0);
        Zombie killer = EntityType.ZOMBIE.create(level);
        Zombie victim = EntityType.ZOMBIE.create(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BetterArmoryModModItems.AVARITIA.get()));
        // A zombie killer drops nothing even while the player holds Avaritia, and the Radiance
        // kill above drops nothing on a roll of 0. So both the armed player as killer and the
        // right weapon are needed.
        victim.m_6469_(new DamageSource("mob", killer, killer), 100.0F);
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void icicleSlowsAndBurstsEveryTenTicksToSixty() {
        hit(BetterArmoryModModItems.ICICLE);
        assertTrue(zombie.m_21023_(MobEffects.f_19597_));
        assertSame(sound("freeze_hit"), level.sounds.get(0).event());
        // Bursts of 25 come every ten ticks after the hit: none after 9 ticks and the first at 10.
        // After 60 more ticks there are six in all, at ticks 10 to 60, and none after that.
        ticks(9);
        assertEquals(List.of(), bursts(BetterArmoryModModParticleTypes.ICEFLAKE.get()));
        ticks(1);
        assertEquals(List.of(25), bursts(BetterArmoryModModParticleTypes.ICEFLAKE.get()));
        ticks(60);
        assertEquals(List.of(25, 25, 25, 25, 25, 25), bursts(BetterArmoryModModParticleTypes.ICEFLAKE.get()));
    }

    @Test
    void sandryctLevitatesAndADeadTargetGetsNoBurst() {
        hit(BetterArmoryModModItems.SANDRYCT);
        assertTrue(zombie.m_21023_(MobEffects.f_19620_));
        assertEquals(16.0F, level.sounds.get(0).volume());
        assertSame(sound("sandryct_hit"), level.sounds.get(0).event());
        // Two bursts of 25 by tick 20; once the zombie is killed, 30 more ticks add none.
        ticks(20);
        assertEquals(List.of(25, 25), bursts(BetterArmoryModModParticleTypes.SANDUST.get()));
        zombie.m_6469_(level.m_269111_().m_269264_(), 100.0F);
        ticks(30);
        assertEquals(List.of(25, 25), bursts(BetterArmoryModModParticleTypes.SANDUST.get()));
    }

    @Test
    void spectraWithersTheTargetSpeedsTheAttackerAndBurstsFiveTimes() {
        hit(BetterArmoryModModItems.SPECTRA);
        assertTrue(zombie.m_21023_(MobEffects.f_19615_));
        assertTrue(player.m_21023_(MobEffects.f_19596_));
        assertSame(sound("spectra_hit"), level.sounds.get(0).event());
        // Uses the vanilla ParticleTypes.f_123746_ rather than a mod particle: two bursts of 16 by
        // tick 39, and five by tick 70, the last of only 12.
        ticks(39);
        assertEquals(List.of(16, 16), bursts(ParticleTypes.f_123746_));
        ticks(31);
        assertEquals(List.of(16, 16, 16, 16, 12), bursts(ParticleTypes.f_123746_));
    }

    @Test
    void tidanirGivesWaterBreathingOnlyFromTheSelectedSlot() {
        // The sword sits in slot 3 while selected still has its initial value, so a tick adds
        // nothing; after selected is set to 3, the next tick adds f_19608_.
        player.inventory.set(3, new ItemStack(BetterArmoryModModItems.TIDANIR.get()));
        ticks(1);
        assertFalse(player.m_21023_(MobEffects.f_19608_));
        player.selected = 3;
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19608_));
    }

    @Test
    void queuedWorkRunsAtExactlyItsTick() {
        List<Integer> ran = new ArrayList<>();
        // A count of 2 runs on the second tick. The action then queues a count of 1, which runs on
        // the third tick, not on the same one.
        BetterArmoryModMod.queueServerWork(2, () -> {
            ran.add(1);
            BetterArmoryModMod.queueServerWork(1, () -> ran.add(2));
        });
        ticks(1);
        assertEquals(List.of(), ran);
        ticks(1);
        assertEquals(List.of(1), ran);
        ticks(1);
        assertEquals(List.of(1, 2), ran);
    }

    @Test
    void nullEntitiesDoNothing() {
        // A null attacker stops Radiance and Spectra before either touches the zombie, and a null
        // second argument stops AvaritiaEmeraldSystemProcedure from dropping anything; no sound is
        // played either.
        Radiance_HittingProcedure.execute(level, 0, 0, 0, zombie, null);
        Spectra_HittingProcedure.execute(level, 0, 0, 0, zombie, null);
        AvaritiaEmeraldSystemProcedure.execute(level, null, new DamageSource("player", player, player));
        assertFalse(zombie.m_21023_(MobEffects.f_19619_));
        assertFalse(zombie.m_21023_(MobEffects.f_19615_));
        assertTrue(level.sounds.isEmpty() && level.drops.isEmpty());
    }
}
