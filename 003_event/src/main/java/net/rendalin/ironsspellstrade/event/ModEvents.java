/*
 * Adds villager trades that buy or sell items from the irons_spellbooks namespace. Forge calls
 * addCustomTrades once per profession while trade tables are built. The method compares the
 * event's profession against four professions and appends listings to the per-level lists for each
 * match. Each listing is a lambda that builds a fresh MerchantOffer when a villager rolls that
 * trade, so the item registry lookup runs then, not when the listing is added.
 */
package net.rendalin.ironsspellstrade.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "ironsspellstrade")
public class ModEvents {
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.f_35589_) {
        // The map is keyed by villager level, 1 to 5. get(2) returns that level's list, and adding
        // to it puts the new listing into the pool the game draws level-2 offers from.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // MerchantOffer arguments are cost, result, max uses, xp and price multiplier. Here the
        // villager takes 18 arcane_essence and gives 3 of f_42616_, up to 10 times before
        // restocking, granting 8 xp per trade.
        trades.get(2).add((entity, random) ->
                new MerchantOffer(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "arcane_essence")), 18),
                        new ItemStack(Items.f_42616_, 3), 10, 8, 0.02F));
        trades.get(2).add((entity, random) ->
                new MerchantOffer(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "common_ink")), 18),
                        new ItemStack(Items.f_42616_, 1), 10, 8, 0.02F));
        trades.get(2).add((entity, random) ->
                new MerchantOffer(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "cinder_essence")), 1),
                        new ItemStack(Items.f_42616_, 3), 10, 8, 0.02F));
        // Direction is reversed from the level-2 offers: the player pays 17 of f_42616_ and
        // receives 3 hogskin.
        trades.get(3).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 17),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "hogskin")), 3), 10, 8, 0.02F));
        // A multiplier of 0.35 instead of 0.02 makes demand and reputation shift this offer's
        // price much more strongly.
        trades.get(4).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 27),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "arcane_ingot")), 8), 10, 8, 0.35F));
        trades.get(4).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 7),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "greater_healing_potion")), 1), 10, 8, 0.35F));
        // Max uses of 1 means this offer locks after a single trade until the villager restocks.
        trades.get(5).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42110_, 11),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "ancient_knowledge")), 1), 1, 8, 0.55F));
        } if (event.getType() == VillagerProfession.f_35594_) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // Same single-use pattern, priced at 37 of f_42110_ for one villager_spell_book.
        trades.get(5).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42110_, 37),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "villager_spell_book")), 1), 1, 8, 0.55F));
        } if (event.getType() == VillagerProfession.f_35598_) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        trades.get(3).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42110_, 3),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "silver_ring")), 1), 10, 8, 0.55F));
        } if (event.getType() == VillagerProfession.f_35586_) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // Each armor piece costs one more of f_42616_ than the one before, 21 through 24, spread
        // over levels 4 and 5.
        trades.get(4).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 21),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "pumpkin_helmet")), 1), 10, 8, 0.55F));
        trades.get(4).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 22),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "wandering_magician_chestplate")), 1), 10, 8, 0.55F));
        trades.get(5).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 23),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "wandering_magician_leggings")), 1), 10, 8, 0.55F));
        trades.get(5).add((entity, random) ->
                new MerchantOffer(new ItemStack(Items.f_42616_, 24),
                        new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "wandering_magician_boots")), 1), 10, 8, 0.55F));
        }
    }
}
