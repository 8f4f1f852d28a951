/*
 * Declares the mod's 25 blocks on one deferred block register. The emerald, glowstone, redstone
 * and wrappist families each get four growth stages built on cluster() plus budding blocks built
 * on budding(), and celestite gets a single cluster. The suppliers run only when the register
 * fires on the mod bus, so a RegistryObject here must not be read before registration. Stage
 * classes take the box and inset pair first and the settings last.
 */
package net.talvetia.geode_plus.server.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.talvetia.geode_plus.GeodePlus;
import net.talvetia.geode_plus.server.block.BuddingEmeraldBlock;
import net.talvetia.geode_plus.server.block.BuddingGlowstoneBlock;
import net.talvetia.geode_plus.server.block.BuddingRedstoneBlock;
import net.talvetia.geode_plus.server.block.BuddingWrappistBlock;
import net.talvetia.geode_plus.server.block.CelestiteClusterBlock;
import net.talvetia.geode_plus.server.block.RedstoneOresClusterBlock;
import net.talvetia.geode_plus.server.block.SmallOresClusterBlock;
import net.talvetia.geode_plus.server.block.WrappistClusterBlock;

/**
 * Buds and clusters take (box, inset) in sixteenths: small bud 3/4, medium 4/3, large 5/3, cluster 7/3.
 */
public class BlockRegistry {
    /**
     * ItemRegistry makes one BlockItem per entry of this register, so a block added here gets its
     * item with no further code and raises the item count the test checks.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, GeodePlus.MODID);

    /**
     * Each supplier calls cluster() for itself, so a setting chained onto one block, such as the
     * glowstone functions below, stays with that block.
     */
    public static final RegistryObject<Block> SMALL_EMERALD_BUD = BLOCKS.register("small_emerald_bud", () -> new SmallOresClusterBlock(3, 4, cluster()));
    public static final RegistryObject<Block> MEDIUM_EMERALD_BUD = BLOCKS.register("medium_emerald_bud", () -> new SmallOresClusterBlock(4, 3, cluster()));
    public static final RegistryObject<Block> LARGE_EMERALD_BUD = BLOCKS.register("large_emerald_bud", () -> new SmallOresClusterBlock(5, 3, cluster()));
    public static final RegistryObject<Block> EMERALD_CLUSTER = BLOCKS.register("emerald_cluster", () -> new SmallOresClusterBlock(7, 3, cluster()));
    /**
     * The three emerald budding blocks share class and settings and differ only by id; each still
     * drops its own item under silk touch.
     */
    public static final RegistryObject<Block> BUDDING_EMERALD = BLOCKS.register("budding_emerald", () -> new BuddingEmeraldBlock(budding()));
    public static final RegistryObject<Block> BUDDING_SCULK_EMERALD = BLOCKS.register("budding_sculk_emerald", () -> new BuddingEmeraldBlock(budding()));
    public static final RegistryObject<Block> BUDDING_DEEPSLATE_EMERALD = BLOCKS.register("budding_deepslate_emerald", () -> new BuddingEmeraldBlock(budding()));
    /**
     * Glowstone stages repeat the emerald boxes and add an m_60953_ function whose constant climbs
     * 6, 9, 12, 15 with the stage; the cluster's 15 is what its state reports as light emission.
     */
    public static final RegistryObject<Block> SMALL_GLOWSTONE_BUD = BLOCKS.register("small_glowstone_bud", () -> new SmallOresClusterBlock(3, 4, cluster().m_60953_(state -> 6)));
    public static final RegistryObject<Block> MEDIUM_GLOWSTONE_BUD = BLOCKS.register("medium_glowstone_bud", () -> new SmallOresClusterBlock(4, 3, cluster().m_60953_(state -> 9)));
    public static final RegistryObject<Block> LARGE_GLOWSTONE_BUD = BLOCKS.register("large_glowstone_bud", () -> new SmallOresClusterBlock(5, 3, cluster().m_60953_(state -> 12)));
    public static final RegistryObject<Block> GLOWSTONE_CLUSTER = BLOCKS.register("glowstone_cluster", () -> new SmallOresClusterBlock(7, 3, cluster().m_60953_(state -> 15)));
    public static final RegistryObject<Block> BUDDING_GLOWSTONE = BLOCKS.register("budding_glowstone", () -> new BuddingGlowstoneBlock(budding()));
    public static final RegistryObject<Block> BUDDING_BASALT_GLOWSTONE = BLOCKS.register("budding_basalt_glowstone", () -> new BuddingGlowstoneBlock(budding()));
    public static final RegistryObject<Block> BUDDING_BLACKSTONE_GLOWSTONE = BLOCKS.register("budding_blackstone_glowstone", () -> new BuddingGlowstoneBlock(budding()));
    /**
     * The redstone family's last stage is registered as redstone_crystal rather than as a cluster,
     * and the family has one budding block instead of three.
     */
    public static final RegistryObject<Block> SMALL_REDSTONE_BUD = BLOCKS.register("small_redstone_bud", () -> new RedstoneOresClusterBlock(3, 4, cluster()));
    public static final RegistryObject<Block> MEDIUM_REDSTONE_BUD = BLOCKS.register("medium_redstone_bud", () -> new RedstoneOresClusterBlock(4, 3, cluster()));
    public static final RegistryObject<Block> LARGE_REDSTONE_BUD = BLOCKS.register("large_redstone_bud", () -> new RedstoneOresClusterBlock(5, 3, cluster()));
    public static final RegistryObject<Block> REDSTONE_CRYSTAL = BLOCKS.register("redstone_crystal", () -> new RedstoneOresClusterBlock(7, 3, cluster()));
    public static final RegistryObject<Block> BUDDING_REDSTONE = BLOCKS.register("budding_redstone", () -> new BuddingRedstoneBlock(budding()));
    public static final RegistryObject<Block> SMALL_WRAPPIST_BUD = BLOCKS.register("small_wrappist_bud", () -> new WrappistClusterBlock(3, 4, cluster()));
    public static final RegistryObject<Block> MEDIUM_WRAPPIST_BUD = BLOCKS.register("medium_wrappist_bud", () -> new WrappistClusterBlock(4, 3, cluster()));
    public static final RegistryObject<Block> LARGE_WRAPPIST_BUD = BLOCKS.register("large_wrappist_bud", () -> new WrappistClusterBlock(5, 3, cluster()));
    public static final RegistryObject<Block> WRAPPIST_CLUSTER = BLOCKS.register("wrappist_cluster", () -> new WrappistClusterBlock(7, 3, cluster()));
    public static final RegistryObject<Block> BUDDING_WRAPPIST = BLOCKS.register("budding_wrappist", () -> new BuddingWrappistBlock(budding()));
    /**
     * Celestite has only this full-size stage and no budding block in this register.
     */
    public static final RegistryObject<Block> CELESTITE_CLUSTER = BLOCKS.register("celestite_cluster", () -> new CelestiteClusterBlock(7, 3, cluster()));

    /**
     * Fresh settings for a bud or cluster stage; budding() shares the 1.5 value but uses m_60977_
     * in place of m_60955_ and adds m_60999_.
     */
    private static BlockBehaviour.Properties cluster() {
        return BlockBehaviour.Properties.m_284310_().m_60955_().m_60978_(1.5F);
    }

    private static BlockBehaviour.Properties budding() {
        return BlockBehaviour.Properties.m_284310_().m_60977_().m_60978_(1.5F).m_60999_();
    }
}
