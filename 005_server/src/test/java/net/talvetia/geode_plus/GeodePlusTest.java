/*
 * Exercises the geode blocks, drops, config and registries in one overworld of a server made per
 * test, with a player added by the constructor. Tests set block states directly, advance the world
 * with tickServer, and read back what the level recorded in drops, experience, particles and
 * scheduledTicks. Randomness is pinned with a source from rolls, so growth direction, drop rolls
 * and experience repeat exactly. The silk-touch config lives in static fields, so the test that
 * changes it restores both values in a finally block.
 */
package net.talvetia.geode_plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.talvetia.geode_plus.server.block.RedstoneOresClusterBlock;
import net.talvetia.geode_plus.server.config.ServerConfigs;
import net.talvetia.geode_plus.server.registry.BlockRegistry;
import net.talvetia.geode_plus.server.registry.EntityRegistry;
import net.talvetia.geode_plus.server.registry.FeatureRegistry;
import net.talvetia.geode_plus.server.registry.ItemRegistry;

import org.junit.jupiter.api.Test;

class GeodePlusTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * Budding and cluster blocks go at ORIGIN and liquid or supporting stone at BELOW, one step
     * down, which is where a draw of 0 sends growth.
     */
    static final BlockPos BELOW = ORIGIN.m_121945_(Direction.DOWN);
    private final MinecraftServer server = new MinecraftServer(0L);
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level);

    GeodePlusTest() {
        level.addFreshEntity(player);
    }

    // Each nextInt answers with the bound less this, floored at 0: 0 picks a roll of 0 and the direction DOWN.
    static LegacyRandomSource rolls(int belowBound) {
        return new LegacyRandomSource(0L) {
            @Override
            public int m_188503_(int bound) {
                // Worked values: rolls(1) answers 4 for a bound of 5, rolls(19) answers 1 for a
                // bound of 20, and rolls(Integer.MAX_VALUE) answers 0 for any bound from 0 up.
                return Math.max(0, bound - belowBound);
            }
        };
    }

    private BlockState at(BlockPos pos) {
        return level.m_8055_(pos);
    }

    private void tick() {
        server.tickServer();
    }

    /**
     * Breaks block at ORIGIN as the player holding a fresh Items.f_42616_ stack, silk-touched on
     * request, and returns the dropped item types in order. Clearing drops and zeroing experience
     * first makes both the list and level.experience describe this break alone.
     */
    private List<Item> breakWith(Block block, boolean silkTouch) {
        ItemStack tool = new ItemStack(Items.f_42616_);
        if (silkTouch) {
            tool.enchant(Enchantments.SILK_TOUCH, 1);
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        level.drops.clear();
        level.experience = 0;
        level.m_46597_(ORIGIN, block.m_49966_());
        level.destroyBlock(ORIGIN, true, player);
        return level.drops.stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void buddingBlocksGrowABudThroughItsStagesOnRandomTicks() {
        level.f_46441_ = rolls(Integer.MAX_VALUE);
        // Each row is a budding block followed by its four stages in growth order, so index n is
        // what BELOW must hold after the nth growth step.
        List<List<RegistryObject<Block>>> kinds = List.of(
                List.of(BlockRegistry.BUDDING_EMERALD, BlockRegistry.SMALL_EMERALD_BUD, BlockRegistry.MEDIUM_EMERALD_BUD, BlockRegistry.LARGE_EMERALD_BUD, BlockRegistry.EMERALD_CLUSTER),
                List.of(BlockRegistry.BUDDING_GLOWSTONE, BlockRegistry.SMALL_GLOWSTONE_BUD, BlockRegistry.MEDIUM_GLOWSTONE_BUD, BlockRegistry.LARGE_GLOWSTONE_BUD, BlockRegistry.GLOWSTONE_CLUSTER),
                List.of(BlockRegistry.BUDDING_WRAPPIST, BlockRegistry.SMALL_WRAPPIST_BUD, BlockRegistry.MEDIUM_WRAPPIST_BUD, BlockRegistry.LARGE_WRAPPIST_BUD, BlockRegistry.WRAPPIST_CLUSTER),
                List.of(BlockRegistry.BUDDING_REDSTONE, BlockRegistry.SMALL_REDSTONE_BUD, BlockRegistry.MEDIUM_REDSTONE_BUD, BlockRegistry.LARGE_REDSTONE_BUD, BlockRegistry.REDSTONE_CRYSTAL));
        for (List<RegistryObject<Block>> kind : kinds) {
            level.m_46597_(BELOW, Blocks.f_49990_.m_49966_());
            level.m_46597_(ORIGIN, kind.get(0).get().m_49966_());
            // Growth is driven by calling m_6256_ on the budding block before each tick; for
            // budding redstone, a tick without that call must leave the liquid at BELOW untouched.
            if (kind.get(0) == BlockRegistry.BUDDING_REDSTONE) {
                tick();
                assertTrue(at(BELOW).m_60713_(Blocks.f_49990_), "unlit redstone does not tick");
            }
            // Each pass must advance BELOW exactly one stage and keep it facing DOWN with f_61362_
            // set. A final tick after stage 4 must then leave the last stage in place.
            for (int stage = 1; stage <= 4; stage++) {
                kind.get(0).get().m_6256_(at(ORIGIN), level, ORIGIN, player);
                tick();
                assertTrue(at(BELOW).m_60713_(kind.get(stage).get()), kind.get(stage).getId().toString());
                assertSame(Direction.DOWN, at(BELOW).m_61143_(BlockStateProperties.f_61372_));
                assertTrue(at(BELOW).m_61143_(BlockStateProperties.f_61362_));
            }
            tick();
            assertTrue(at(BELOW).m_60713_(kind.get(4).get()));
        }
    }

    @Test
    void budsFacingAnotherWayAndLowWaterAreLeftAlone() {
        level.f_46441_ = rolls(Integer.MAX_VALUE);
        level.m_46597_(ORIGIN, BlockRegistry.BUDDING_EMERALD.get().m_49966_());
        // A small bud facing NORTH is not a downward bud, so with every draw at 0 a tick must
        // leave it exactly as set; liquid at LEVEL 3, which is not a source, likewise gets
        // nothing.
        BlockState sideways = BlockRegistry.SMALL_EMERALD_BUD.get().m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.NORTH);
        level.m_7731_(BELOW, sideways, 0);
        tick();
        assertEquals(sideways, at(BELOW));
        level.m_7731_(BELOW, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.LEVEL, 3), 0);
        tick();
        assertTrue(at(BELOW).m_60713_(Blocks.f_49990_));
    }

    @Test
    void breakingDropsXpWithoutSilkTouchAndItselfWithIt() {
        // rolls(1) gives one less than each bound. Under it the budding emerald drops nothing, and
        // it and budding redstone each give 5 experience without silk touch. The loop then checks
        // that silk touch gives the block itself and no experience.
        level.f_46441_ = rolls(1);
        assertEquals(List.of(), breakWith(BlockRegistry.BUDDING_EMERALD.get(), false));
        assertEquals(5, level.experience);
        breakWith(BlockRegistry.BUDDING_REDSTONE.get(), false);
        assertEquals(5, level.experience);
        for (RegistryObject<Block> budding : List.of(BlockRegistry.BUDDING_EMERALD, BlockRegistry.BUDDING_SCULK_EMERALD, BlockRegistry.BUDDING_DEEPSLATE_EMERALD,
                BlockRegistry.BUDDING_GLOWSTONE, BlockRegistry.BUDDING_BASALT_GLOWSTONE, BlockRegistry.BUDDING_BLACKSTONE_GLOWSTONE, BlockRegistry.BUDDING_WRAPPIST)) {
            assertEquals(List.of(budding.get().m_5456_()), breakWith(budding.get(), true));
            assertEquals(0, level.experience);
        }
        // Changing the spec value alone leaves ServerConfigs.BLOCKS unchanged; posting Reloading
        // for the config built from SPEC runs onConfigLoad, which copies false into it.
        ServerConfigs.ALLOW_SILK_TOUCH.set(false);
        ModLoader.modBus(GeodePlus.MODID).post(new ModConfigEvent.Reloading(ModLoader.CONFIGS.stream().filter(c -> c.getSpec() == ServerConfigs.SPEC).findFirst().get()));
        try {
            assertEquals(List.of(), breakWith(BlockRegistry.BUDDING_EMERALD.get(), true));
        } finally {
            ServerConfigs.ALLOW_SILK_TOUCH.set(true);
            ServerConfigs.BLOCKS.allowSilkTouch = true;
        }
    }

    @Test
    void silkTouchIsTheBreakersOwnAndABreakWithNoPlayerAroundDropsTheLoot() {
        // The class's player holds nothing here; only second, passed to destroyBlock as the
        // breaker, carries silk touch, and the block must drop its own item.
        ServerPlayer second = new ServerPlayer(level);
        level.addFreshEntity(second);
        ItemStack silk = new ItemStack(Items.f_42616_);
        silk.enchant(Enchantments.SILK_TOUCH, 1);
        second.setItemInHand(InteractionHand.MAIN_HAND, silk);
        // A separate level with no player: breaking with a null breaker must leave empty.drops
        // empty.
        ServerLevel empty = new ServerLevel(1L);
        for (RegistryObject<Block> budding : List.of(BlockRegistry.BUDDING_EMERALD, BlockRegistry.BUDDING_GLOWSTONE, BlockRegistry.BUDDING_WRAPPIST)) {
            level.drops.clear();
            level.m_46597_(ORIGIN, budding.get().m_49966_());
            level.destroyBlock(ORIGIN, true, second);
            assertEquals(List.of(budding.get().m_5456_()), level.drops.stream().map(ItemStack::m_41720_).toList());
            empty.m_46597_(ORIGIN, budding.get().m_49966_());
            empty.destroyBlock(ORIGIN, true, null);
            assertEquals(List.of(), empty.drops);
        }
    }

    @Test
    void clustersShapeSurvivePlaceRotateAndHoldWater() {
        for (Supplier<Block> cluster : List.of(BlockRegistry.EMERALD_CLUSTER, BlockRegistry.REDSTONE_CRYSTAL, BlockRegistry.WRAPPIST_CLUSTER, BlockRegistry.CELESTITE_CLUSTER)) {
            Block block = cluster.get();
            BlockState up = block.m_49966_();
            BlockState north = up.m_61124_(BlockStateProperties.f_61372_, Direction.NORTH);
            // Worked shapes for the (7, 3) cluster in sixteenths. Facing UP, x and z run 3 to 13
            // and y 0 to 7. Facing NORTH the box sits against the south face, with z 9 to 16 and y
            // 3 to 13. Facing DOWN it hangs from the top, with y 9 to 16.
            assertEquals(Block.m_49796_(3, 0, 3, 13, 7, 13), block.m_5940_(up, level, ORIGIN, CollisionContext.empty()));
            assertEquals(Block.m_49796_(3, 3, 9, 13, 13, 16), block.m_5940_(north, level, ORIGIN, CollisionContext.empty()));
            assertEquals(Block.m_49796_(3, 9, 3, 13, 16, 13), block.m_5940_(up.m_61124_(BlockStateProperties.f_61372_, Direction.DOWN), level, ORIGIN, CollisionContext.empty()));
            level.m_46597_(BELOW, Blocks.STONE.m_49966_());
            assertTrue(up.m_60710_(level, ORIGIN));
            assertFalse(north.m_60710_(level, ORIGIN));
            // Placing into the liquid source while clicking the top of BELOW must give the UP
            // state with f_61362_ true, and m_5888_ must answer differently for that state and the
            // default one.
            level.m_7731_(ORIGIN, Blocks.f_49990_.m_49966_(), 0);
            BlockState placed = block.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block), new BlockHitResult(Vec3.ZERO, Direction.UP, BELOW, false)));
            assertEquals(up.m_61124_(BlockStateProperties.f_61362_, true), placed);
            assertTrue(block.m_5888_(placed).m_76170_());
            assertTrue(block.m_5888_(up).m_76178_());
            level.m_46597_(ORIGIN, placed);
            // A change from the north neighbour keeps the state, while replacing BELOW with
            // f_50016_ must remove the cluster and leave ORIGIN among the level's scheduled ticks.
            assertEquals(placed, block.m_7417_(placed, Direction.NORTH, Blocks.f_50016_.m_49966_(), level, ORIGIN, ORIGIN.m_121945_(Direction.NORTH)));
            level.m_46597_(BELOW, Blocks.f_50016_.m_49966_());
            assertTrue(at(ORIGIN).m_60795_(), "removed when its support goes");
            assertTrue(level.scheduledTicks.contains(ORIGIN));
            assertEquals(Direction.EAST, block.m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(BlockStateProperties.f_61372_));
            assertEquals(Direction.SOUTH, block.m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(BlockStateProperties.f_61372_));
            assertEquals(Direction.NORTH, block.m_6943_(north, Mirror.FRONT_BACK).m_61143_(BlockStateProperties.f_61372_));
        }
    }

    @Test
    void redstoneClusterLightsWhenTouchedAndDimsOnARandomTick() {
        Block crystal = BlockRegistry.REDSTONE_CRYSTAL.get();
        level.m_46597_(BELOW, Blocks.STONE.m_49966_());
        BlockState dark = crystal.m_49966_();
        // Three touches, each handed the unlit state: m_6256_ with the player, m_141947_ with the
        // player, and m_6227_ as a main-hand use on the top face.
        Runnable[] touches = {
            () -> crystal.m_6256_(dark, level, ORIGIN, player),
            () -> crystal.m_141947_(level, ORIGIN, dark, player),
            () -> crystal.m_6227_(dark, level, ORIGIN, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, ORIGIN, false))};
        for (Runnable touch : touches) {
            level.m_46597_(ORIGIN, dark);
            touch.run();
            // Each touch must set LIT, m_214162_ on the lit state must then add particles, and one
            // tick must clear LIT.
            assertTrue(at(ORIGIN).m_61143_(RedstoneOresClusterBlock.LIT));
            level.particles.clear();
            crystal.m_214162_(at(ORIGIN), level, ORIGIN, level.f_46441_);
            assertFalse(level.particles.isEmpty());
            tick();
            assertFalse(at(ORIGIN).m_61143_(RedstoneOresClusterBlock.LIT));
        }
        player.setShiftKeyDown(true);
        crystal.m_141947_(level, ORIGIN, dark, player);
        assertFalse(at(ORIGIN).m_61143_(RedstoneOresClusterBlock.LIT));
    }

    @Test
    void redstoneClusterXpGrowsWithItsStage() {
        // With each draw at bound minus 1, the stages give 1, 2, 5 and 10 experience from small
        // bud to crystal. Each value is read right after its break, since breakWith zeroes
        // experience.
        level.f_46441_ = rolls(1);
        List<Integer> xp = new java.util.ArrayList<>();
        for (RegistryObject<Block> stage : List.of(BlockRegistry.SMALL_REDSTONE_BUD, BlockRegistry.MEDIUM_REDSTONE_BUD, BlockRegistry.LARGE_REDSTONE_BUD, BlockRegistry.REDSTONE_CRYSTAL)) {
            breakWith(stage.get(), false);
            xp.add(level.experience);
        }
        assertEquals(List.of(1, 2, 5, 10), xp);
    }

    @Test
    void wrappistAndCelestiteDropATemplateAndFourShardsOnARollOfZero() {
        // With every draw at 0, each cluster drops its template and then four shards; level.drops
        // then holds the celestite break's five stacks as separate objects.
        level.f_46441_ = rolls(Integer.MAX_VALUE);
        Item wrappistShard = ItemRegistry.WRAPPIST_SHARD.get();
        Item celestiteShard = ItemRegistry.CELESTITE_SHARD.get();
        assertEquals(List.of(ItemRegistry.WRAP_ARMOR_TRIM_SMITHING_TEMPLATE.get(), wrappistShard, wrappistShard, wrappistShard, wrappistShard), breakWith(BlockRegistry.WRAPPIST_CLUSTER.get(), false));
        assertEquals(List.of(ItemRegistry.CELESTE_ARMOR_TRIM_SMITHING_TEMPLATE.get(), celestiteShard, celestiteShard, celestiteShard, celestiteShard), breakWith(BlockRegistry.CELESTITE_CLUSTER.get(), false));
        assertEquals(5, level.drops.stream().distinct().count(), "each shard is a stack of its own");
        // rolls(19) answers 1 for a bound of 20 and 0 for any bound up to 19. Under it each
        // cluster drops one shard and the emerald cluster drops one Items.f_42616_.
        level.f_46441_ = rolls(19);
        assertEquals(List.of(wrappistShard), breakWith(BlockRegistry.WRAPPIST_CLUSTER.get(), false));
        assertEquals(List.of(celestiteShard), breakWith(BlockRegistry.CELESTITE_CLUSTER.get(), false));
        assertEquals(List.of(Items.f_42616_), breakWith(BlockRegistry.EMERALD_CLUSTER.get(), false));
    }

    @Test
    void everythingIsRegisteredUnderGeodePlusIds() {
        // The 29 items are the four plain items plus one BlockItem for each of the 25 blocks, and
        // each block's m_5456_ must be the item under the block's id.
        assertEquals(25, BlockRegistry.BLOCKS.getEntries().size());
        for (RegistryObject<Block> block : BlockRegistry.BLOCKS.getEntries()) {
            assertEquals(block.getId(), ForgeRegistries.BLOCKS.getKey(block.get()));
            assertSame(ForgeRegistries.ITEMS.getValue(block.getId()), block.get().m_5456_());
        }
        assertEquals(29, ItemRegistry.ITEMS.getEntries().size());
        ItemRegistry.ITEMS.getEntries().forEach(item -> assertEquals(item.getId(), ForgeRegistries.ITEMS.getKey(item.get())));
        for (RegistryObject<?> other : List.of(FeatureRegistry.GEODE, FeatureRegistry.OCEAN_GEODE, EntityRegistry.WRAPPIST_HORN_EFFECT)) {
            assertEquals(GeodePlus.MODID, other.getId().namespace());
            assertTrue(ForgeRegistries.FEATURES.containsKey(other.getId()) || ForgeRegistries.ENTITY_TYPES.containsKey(other.getId()));
        }
        assertEquals(15, BlockRegistry.GLOWSTONE_CLUSTER.get().m_49966_().getLightEmission());
    }
}
