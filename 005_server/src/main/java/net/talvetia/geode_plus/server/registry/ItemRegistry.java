/*
 * Registers the mod's items: four plain items with default properties, then, from the static
 * block, one BlockItem for every entry in BlockRegistry.BLOCKS, 29 in all.
 */
package net.talvetia.geode_plus.server.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.talvetia.geode_plus.GeodePlus;

public class ItemRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, GeodePlus.MODID);

    public static final RegistryObject<Item> WRAPPIST_SHARD = ITEMS.register("wrappist_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WRAP_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("wrap_armor_trim_smithing_template", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CELESTITE_SHARD = ITEMS.register("celestite_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CELESTE_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("celeste_armor_trim_smithing_template", () -> new Item(new Item.Properties()));

    static {
        // Every block gets its item under the block's own id.
        for (RegistryObject<Block> block : BlockRegistry.BLOCKS.getEntries()) {
            // block.get() sits inside the supplier because the block exists only once the block
            // register has fired; Forge fills blocks before items, so the RegistryObject resolves
            // by the time this runs. Reading BlockRegistry.BLOCKS here loads BlockRegistry first,
            // so every block entry is already declared.
            ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }
}
