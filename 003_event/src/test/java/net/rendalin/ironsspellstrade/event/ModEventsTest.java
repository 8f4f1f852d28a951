/*
 * Tests the villager-trade listings the mod adds when a VillagerTradesEvent is posted. tradesOf
 * posts the event for one profession over empty lists for levels 1 to 5 and returns the filled
 * map, and counts turns that map into per-level sizes. The tests fix how many listings each
 * profession gets at each level and what one offer contains. They also check that an unhandled
 * profession gets none.
 */
package net.rendalin.ironsspellstrade.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModEventsTest {
    private final ServerLevel level = new MinecraftServer(0L).overworld();

    private Int2ObjectMap<List<VillagerTrades.ItemListing>> tradesOf(VillagerProfession profession) {
        // Every level from 1 to 5 needs a mutable list: the handler adds to these lists, and
        // counts calls size() on each level, which would fail on a missing one.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        for (int villagerLevel = 1; villagerLevel <= 5; villagerLevel++) {
            trades.put(villagerLevel, new ArrayList<>());
        }
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    private static List<Integer> counts(Int2ObjectMap<List<VillagerTrades.ItemListing>> trades) {
        // Sizes in level order, so [0, 3, 1, 2, 1] means three listings at level 2 and one at
        // level 5.
        return List.of(1, 2, 3, 4, 5).stream().map(l -> trades.get(l).size()).toList();
    }

    @Test
    void eachProfessionGetsItsListingsAtTheirLevels() {
        assertEquals(List.of(0, 3, 1, 2, 1), counts(tradesOf(VillagerProfession.f_35589_)));
        assertEquals(List.of(0, 0, 0, 0, 1), counts(tradesOf(VillagerProfession.f_35594_)));
        assertEquals(List.of(0, 0, 1, 0, 0), counts(tradesOf(VillagerProfession.f_35598_)));
        assertEquals(List.of(0, 0, 0, 2, 2), counts(tradesOf(VillagerProfession.f_35586_)));
        tradesOf(VillagerProfession.f_35586_).values().forEach(listings -> listings.forEach(listing -> {
            // Every listing of this profession, at both levels, must cost Items.f_42616_ and give
            // an item in the irons_spellbooks namespace; seed 1 fixes the random source.
            MerchantOffer offer = listing.getOffer(EntityType.VILLAGER.create(level), RandomSource.create(1L));
            assertSame(Items.f_42616_, offer.baseCostA().m_41720_());
            assertEquals("irons_spellbooks", ForgeRegistries.ITEMS.getKey(offer.result().m_41720_()).namespace());
        }));
    }

    @Test
    void anOfferHasTheStacksUsesXpAndMultiplierItStates() {
        // Takes the first listing added at level 2, so this test depends on the order in which the
        // handler adds them.
        MerchantOffer offer = tradesOf(VillagerProfession.f_35589_).get(2).get(0).getOffer(EntityType.VILLAGER.create(level), RandomSource.create(1L));
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "arcane_essence")), offer.baseCostA().m_41720_());
        // 18 arcane_essence buys 3 of Items.f_42616_, usable 10 times, giving 8 xp with a price
        // multiplier of 0.02.
        assertEquals(18, offer.baseCostA().getCount());
        assertSame(Items.f_42616_, offer.result().m_41720_());
        assertEquals(3, offer.result().getCount());
        assertEquals(10, offer.maxUses());
        assertEquals(8, offer.xp());
        assertEquals(0.02F, offer.priceMultiplier());
    }

    @Test
    void anotherProfessionGetsNothing() {
        assertTrue(tradesOf(VillagerProfession.FARMER).values().stream().allMatch(List::isEmpty));
    }
}
