/*
 * Runs one scenario per mod in turn and prints what each produces: villager offers added through a
 * trades event, a zombie's target after hits, a rotation and a dodge packet, effects left by sword
 * hits and the ticks after them, and a budding emerald block and a geode. The sections share one
 * server, its level and the player. The sword targets stay in that level and are ticked again
 * while the cluster grows. The geode alone goes into a second server's fresh level.
 */
package example;

import com.github.leawind.thirdperson.core.rotation.RotateTargetEnum;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.MixinHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syteto.betterarmorymod.init.BetterArmoryModModItems;
import net.talvetia.geode_plus.server.registry.BlockRegistry;
import net.talvetia.geode_plus.server.registry.FeatureRegistry;
import net.talvetia.geode_plus.server.registry.TagRegistry;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.network.client.CPExecuteSkill;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.dodge.DodgeSkill;

/**
 * Plays the game's part: loads every mod through the stand-in host, then runs each part's jobs once.
 */
public class Main {
    public static void main(String[] args) {
        // Called before the first MinecraftServer is built, whose constructor runs
        // ModLoader.loadMods().
        MixinHost.start();
        MinecraftServer server = new MinecraftServer(42L);
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        // Adding the player puts it in the level's player list as well as among the entities the
        // level ticks.
        level.addFreshEntity(player);
        System.out.println("Loaded mods: " + ModLoader.modIds());

        System.out.println("== ironsspellstrade: new offers");
        for (VillagerProfession profession : List.of(VillagerProfession.f_35589_, VillagerProfession.f_35594_, VillagerProfession.f_35598_, VillagerProfession.f_35586_)) {
            Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int villagerLevel = 1; villagerLevel <= 5; villagerLevel++) {
                // Each level from 1 to 5 gets an empty list first, because listeners add to the
                // list they get for a level, and a level with no key would give null.
                trades.put(villagerLevel, new ArrayList<>());
            }
            // Each profession gets its own map, so the printed offers are only those added for
            // that profession.
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            trades.forEach((villagerLevel, listings) -> listings.forEach(listing -> {
                // Each listing is asked for an offer against a freshly created villager and the
                // level's own f_46441_ random.
                MerchantOffer offer = listing.getOffer(EntityType.VILLAGER.create(level), level.f_46441_);
                System.out.printf("%s level %d: %s -> %s, %d uses, %d xp, x%.2f%n", profession.name(), villagerLevel, stack(offer.baseCostA()),
                        stack(offer.result()), offer.maxUses(), offer.xp(), offer.priceMultiplier());
            }));
        }

        System.out.println("== ash_of_sin_better_ai: a zombie's target when hurt");
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // f_19797_ is set before each player hit, to 100 and then 110, so the two hits are 10
        // apart in that field.
        zombie.f_19797_ = 100;
        zombie.m_6469_(new DamageSource("player", player, player), 1.0F);
        System.out.println("first hit by a player: target is the player = " + (zombie.getTarget() == player));
        zombie.f_19797_ = 110;
        zombie.m_6469_(new DamageSource("player", player, player), 1.0F);
        System.out.println("hit again, after a first hit at tick 100: target is the player = " + (zombie.getTarget() == player));
        // Built with null as the second entity, unlike the two player sources, which pass the
        // player twice.
        zombie.m_6469_(new DamageSource("arrow", EntityType.ARROW.create(level), null), 1.0F);
        System.out.println("then by an arrow with no shooter: target is still the player = " + (zombie.getTarget() == player));

        System.out.println("== eflw: rotation and dodge");
        ClientLevel client = new ClientLevel();
        LocalPlayer localPlayer = new LocalPlayer(client);
        LocalPlayerPatch patch = new LocalPlayerPatch(localPlayer);
        patch.modelYRot = 135.0F;
        // Must be set before getRotation below, which reads m_146909_ from f_91074_ and would
        // otherwise fail on null.
        Minecraft.m_91087_().f_91074_ = localPlayer;
        Minecraft.m_91087_().f_91075_ = localPlayer;
        ClientEngine.getInstance().setPlayerPatch(patch);
        patch.target = EntityType.ZOMBIE.create(client);
        patch.target.setPos(4, 0, 0);
        System.out.println("rotation (pitch, yaw) toward a zombie 4 blocks east: " + RotateTargetEnum.CAMERA_ROTATION.getRotation(1.0F));
        // Set before the dodge packet is built, so getExecutionPacket sees this input flag held.
        localPlayer.f_108618_.f_108569_ = true;
        CPExecuteSkill packet = (CPExecuteSkill) new DodgeSkill(new Skill.Builder<>()).getExecutionPacket(patch, new FriendlyByteBuf());
        // The buffer reads back in write order from its start, so the int must be read before the
        // float.
        System.out.println("dodge packet: slot " + packet.getSkillSlot() + ", payload " + packet.getBuffer().readInt() + ", " + packet.getBuffer().readFloat());

        System.out.println("== better_armory_mod: a zombie hit by each sword, then 70 server ticks");
        // Maps display names to effects for has, which prints only the names of effects an entity
        // carries.
        Map<String, MobEffect> effects = Map.of("glowing", MobEffects.f_19619_, "haste", MobEffects.f_19598_, "fire resistance", MobEffects.f_19607_,
                "slowness", MobEffects.f_19597_, "levitation", MobEffects.f_19620_, "wither", MobEffects.f_19615_, "speed", MobEffects.f_19596_);
        for (RegistryObject<Item> sword : List.of(BetterArmoryModModItems.RADIANCE, BetterArmoryModModItems.TECPATL, BetterArmoryModModItems.ICICLE,
                BetterArmoryModModItems.SANDRYCT, BetterArmoryModModItems.SPECTRA)) {
            Zombie target = EntityType.ZOMBIE.create(level);
            // Added to the level so the 70 ticks below tick it as well.
            level.addFreshEntity(target);
            ItemStack stack = new ItemStack(sword.get());
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            // Calls the sword item's m_7579_ directly with the stack, the zombie as target and the
            // player as attacker, after the stack is put in the player's main hand.
            stack.m_41720_().m_7579_(stack, target, player);
            System.out.printf("%s: zombie has %s, player has %s%n", sword.getId().m_135815_(), has(target, effects), has(player, effects));
        }
        // Cleared after the hits, so the count below covers only particles sent during the 70
        // ticks.
        level.particles.clear();
        for (int tick = 0; tick < 70; tick++) {
            // Each tick posts a START server tick event, ticks the level's entities and randomly
            // ticking blocks, then posts an END event.
            server.tickServer();
        }
        System.out.println("particle bursts sent by the queued work: " + level.particles.size() + ", sounds played: " + level.sounds.size());

        System.out.println("== geode_plus: a budding emerald block, broken, and a geode");
        BlockPos budding = new BlockPos(0, 100, 0);
        level.m_46597_(budding, BlockRegistry.BUDDING_EMERALD.get().m_49966_());
        int ticks = 0;
        // Ticks until an EMERALD_CLUSTER stands directly above, capped at 100000 ticks so the loop
        // ends even if none grows; in that case the printed count is 100000.
        while (level.m_8055_(budding.m_7918_(0, 1, 0)).getBlock() != BlockRegistry.EMERALD_CLUSTER.get() && ticks < 100000) {
            server.tickServer();
            ticks++;
        }
        System.out.println("a cluster stands above it after " + ticks + " ticks: " + level.m_8055_(budding.m_7918_(0, 1, 0)));
        for (boolean silkTouch : new boolean[] {false, true}) {
            ItemStack pickaxe = new ItemStack(Blocks.STONE);
            if (silkTouch) {
                // The two runs differ only in this enchantment on the held stack.
                pickaxe.enchant(Enchantments.SILK_TOUCH, 1);
            }
            player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);
            // Drops and XP are reset and the budding block is put back each round, because
            // destroyBlock sets the position to Blocks.f_50016_ and keeps adding to drops.
            level.drops.clear();
            level.experience = 0;
            level.m_46597_(budding, BlockRegistry.BUDDING_EMERALD.get().m_49966_());
            // The level takes the player's main-hand stack as the tool, both for the drops and for
            // the after-break call.
            level.destroyBlock(budding, true, player);
            System.out.println("broken " + (silkTouch ? "with" : "without") + " silk touch: drops " + level.drops.stream().map(Main::stack).toList() + ", xp " + level.experience);
        }
        // A second server gives a fresh level, so the cluster grown and the blocks broken above
        // are not inside the geode's box.
        ServerLevel world = new MinecraftServer(42L).overworld();
        // Fills the cube from -17 to 17 with stone so the feature meets solid ground on every
        // side.
        BlockPos.m_121940_(new BlockPos(-17, -17, -17), new BlockPos(17, 17, 17)).forEach(pos -> world.m_7731_(pos, Blocks.STONE.m_49966_(), 0));
        GeodeConfiguration config = new GeodeConfiguration(new GeodeBlockSettings(BlockStateProvider.simple(Blocks.f_50016_), BlockStateProvider.simple(Blocks.EMERALD_BLOCK),
                BlockStateProvider.simple(BlockRegistry.BUDDING_EMERALD.get()), BlockStateProvider.simple(Blocks.CALCITE), BlockStateProvider.simple(Blocks.SMOOTH_BASALT),
                List.of(BlockRegistry.SMALL_EMERALD_BUD.get().m_49966_(), BlockRegistry.EMERALD_CLUSTER.get().m_49966_()), TagRegistry.Blocks.GEODE_INVALID_BLOCKS,
                TagRegistry.Blocks.GEODE_INVALID_BLOCKS), new GeodeLayerSettings(1.7, 2.2, 3.2, 4.2), new GeodeCrackSettings(0.95, 2.0, 2), 0.35, 0.083, true,
                UniformInt.of(4, 6), UniformInt.of(3, 4), UniformInt.of(1, 2), -16, 16, 0.05, 1);
        boolean placed = FeatureRegistry.GEODE.get().m_142674_(new FeaturePlaceContext<>(world, RandomSource.create(42L), BlockPos.m_274561_(0, 0, 0), config));
        Map<String, Integer> counts = new TreeMap<>();
        // Counts the inner cube from -16 to 16, 33 × 33 × 33 = 35937 positions, in a TreeMap so
        // block ids print in sorted order.
        BlockPos.m_121940_(new BlockPos(-16, -16, -16), new BlockPos(16, 16, 16))
                .forEach(pos -> counts.merge(ForgeRegistries.BLOCKS.getKey(world.m_8055_(pos).getBlock()).toString(), 1, Integer::sum));
        System.out.println("geode placed: " + placed + ", blocks: " + counts);
    }

    /**
     * Formats a stack as its count, a space and the item's registry id; a stack of 3 gives "3 "
     * followed by the id.
     */
    private static String stack(ItemStack stack) {
        return stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }

    private static List<String> has(LivingEntity entity, Map<String, MobEffect> effects) {
        // Map.of has no fixed iteration order, so the names are sorted to print the same way each
        // run; an entity with haste and glowing gives [glowing, haste].
        return effects.entrySet().stream().filter(e -> entity.m_21023_(e.getValue())).map(Map.Entry::getKey).sorted().toList();
    }
}
